// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): a plain server answer.
package com.cmcm.cmgame.bean;

public class ResponseBean {
}
