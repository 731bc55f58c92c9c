/*
 * Only passes a LuckyFlopRulesDialog to DialogKeyListener2; it adds no behaviour.
 */
package unnamed;

/** Back closes the lucky flop's rules dialog; the key is not consumed. */
public class DialogKeyListener extends DialogKeyListener2 {

    public DialogKeyListener(LuckyFlopRulesDialog dialog) {
        super(dialog);
    }
}
