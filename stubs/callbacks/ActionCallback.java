// Stand-in for the payment-assist SDK's button-action callback (the SDK is not served); nothing calls a member of it.
package callbacks;

public interface ActionCallback {
}
