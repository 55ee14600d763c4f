/*
 * Stand-in for AndEngine's (GLES1) MusicManager: the audio device's music player, which is not
 * here.
 */
package org.anddev.andengine.audio.music;

public class MusicManager {
}
