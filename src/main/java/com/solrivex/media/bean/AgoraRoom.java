package com.solrivex.media.bean;

/**
 * A media room as the room event callbacks name it; the callbacks carry no room data of their own.
 */
public class AgoraRoom {
}
