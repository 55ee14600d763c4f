/*
 * Stand-in for AndEngine's (GLES1) Sound; see BaseAudioEntity.
 */
package org.anddev.andengine.audio.sound;

import org.anddev.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
}
