/*
 * Stand-in for AndEngine's (GLES1) SoundManager: the audio device's sound pool, which is not here.
 */
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
