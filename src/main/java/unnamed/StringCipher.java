package unnamed;

public interface StringCipher {
    boolean isEnabled();

    String decrypt(String dataStr, String targetEncryptStr) throws Exception;

    String encrypt(String dataStr, String targetEncryptStr) throws Exception;
}
