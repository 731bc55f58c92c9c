/*
 * Process-wide holder that builds a CryptoKeyProvider2 and a SecureRandom once, through the lazily
 * loaded InstanceHolder class.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

public final class CryptoHelper {
    public CryptoKeyProvider2 provider = null;
    public SecureRandom random = new SecureRandom();
    public GeneralSecurityException initError = null;

    public CryptoHelper() {
        try {
            provider = CryptoKeyProvider2.create();
        } catch (GeneralSecurityException e) {
            // Construction never throws: a failed create leaves provider null and keeps the
            // exception in initError.
            initError = e;
        }
    }

    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first touched, and class initialization runs it exactly
         * once even across threads.
         */
        public static final CryptoHelper INSTANCE = new CryptoHelper();

        public static CryptoHelper getInstance() {
            return INSTANCE;
        }
    }
}
