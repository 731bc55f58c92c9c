/*
 * Interface whose single method returns a long for a given SourceSpec and may throw IOException.
 */
package unnamed;

import java.io.IOException;

/**
 * @brief 长度读取器
 */
public interface SizeReader {
    long readSize(SourceSpec origin) throws IOException;
}
