/*
 * Stand-in for AndEngine's (GLES1) Music; see BaseAudioEntity.
 */
package org.anddev.andengine.audio.music;

import org.anddev.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
}
