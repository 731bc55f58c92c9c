// Stand-in for the cmgame GDT adapter (not served by any registry): the GDT ad source.
package com.cmgame.gdtfit.source;

public interface GdtSource {
    String getAppId();
}
