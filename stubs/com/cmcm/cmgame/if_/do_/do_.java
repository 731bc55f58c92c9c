// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): the A/B-test group; the name is the SDK's own.
package com.cmcm.cmgame.if_.do_;

public enum do_ {
    TYPE_NORMAL, TYPE_A, TYPE_B, TYPE_C, TYPE_D
}
