/*
 * The dialog passes the three fields as separate strings.
 */
package unnamed;

/**
 * Receives the checked input of AddressInfoDialog.
 */
public interface SubmitListener {
    void onSubmit(String name, String mobile, String address);
}
