#!/bin/bash
# Android steps Maven has no plugin for (run in generate-sources):
#  1. unzip each AAR copied to TARGET/aars/{main,test} and put its classes.jar (+ libs/*.jar)
#     into TARGET/classes (main) or TARGET/test-classes (test-only AARs);
#  2. aapt (v1): R.java for the app package and every library package with resources,
#     plus TARGET/resources.ap_ (resources.arsc + compiled xml + assets) for Robolectric.
# usage: android.sh TARGET SRC_MAIN FRAMEWORK_RES_APK
set -euo pipefail
target=$1 src=$2 framework=$3
extract() {  # extract AAR_DIR CLASSES_DIR
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}; rm -rf "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -q -o "$j" -d "$2"; fi
    done
  done
}
extract "$target/aars/main" "$target/classes"
extract "$target/aars/test" "$target/test-classes"

res=(-S "$src/res")   # first -S wins: app resources override library ones
pkgs=()
for d in "$target"/aars/main/*/; do
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
assets=()
if [ -d "$src/assets" ]; then assets=(-A "$src/assets"); fi
gen=$target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
exec aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -M "$src/AndroidManifest.xml" "${res[@]}" "${assets[@]}" -I "$framework" -J "$gen" -F "$target/resources.ap_"
