/*
 * Abstract and empty, so subclasses still have to implement onSignInResponse.
 */
package signin;

public abstract class DefaultSignInCallbacks extends SignInCallbacksStub {
}
