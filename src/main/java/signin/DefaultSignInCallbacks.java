package signin;

/**
 * Adds no members of its own to SignInCallbacksStub.
 */
public class DefaultSignInCallbacks extends SignInCallbacksStub {
}
