/*
 * Immutable pair of the sign-in connection result and the account response, handed to the code
 * that acts on sign-in.
 */
package signinapi;

import clientbase.ResolveAccountResponse;
import connection.ConnectionResult;

/**
 * The sign-in service's answer: its result and, on success, the account response.
 */
public final class SignInResponse {
    public final ConnectionResult connectionResult;
    /**
     * Null is accepted here; failing responses in the tests carry no account response.
     */
    public final ResolveAccountResponse accountResponse;

    public SignInResponse(ConnectionResult connectionResult, ResolveAccountResponse accountResponse) {
        this.connectionResult = connectionResult;
        this.accountResponse = accountResponse;
    }
}
