// Stand-in for BRVAH's LoadMoreView (not served by a registry): the look of a list's load-more footer; the stand-in adapter shows none.
package com.chad.library.adapter.base.loadmore;

public class LoadMoreView {
}
