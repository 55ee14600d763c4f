/*
 * Plays the game's sound effects and looping background music through AndEngine, from a singleton
 * created on first use. initializeSounds must run first to load the music and each effect from the
 * mfx/ asset folder. playSound then maps one of the integer ids to its effect, and the other
 * methods stop, pause or resume the music alone or everything together. Every method acts only
 * while JORGameStatus.isSoundOn is true, so nothing is loaded if the flag is off at
 * initialisation. Failures are logged rather than thrown to the caller.
 */
package com.ds.whackrabbit.bl.managers;

import android.content.Context;

import com.ds.whackrabbit.bl.JORGameStatus;
import com.ds.whackrabbit.utils.JORLogger;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;

public class JORSoundManager
{
	/**
	 * Ids accepted by playSound: each selects one Sound field below, and any other value falls to
	 * the switch's default and plays nothing.
	 */
	public static final int BOMB_BANGED_IN = 1;
	public static final int BUZZER_BANGED_IN = 2;
	public static final int KNIFE_BANGED_IN = 3;
	public static final int RABBIT_BANGED_DIZZLE = 4;
	public static final int RABBIT_MOVE_OUT = 5;
	public static final int ALL_MOVE_OUT_IN = 6;
	public static final int SHOOT = 7;
	public static final int LEVEL_COMPLETED = 8;
	public static final int GAME_OVER = 9;
	public static final int RABBIT_LAUGH = 10;
	public static final int CARROT_BANANA_BANGED_IN = 11;

	private Sound bomb_banged_in;
	private Sound buzzer_banged_in;
	private Sound knife_banged_in;
	private Sound rabbit_banged_dizzle;
	private Sound rabbit_move_out;
	private Sound all_move_out_in;
	private Sound shoot;
	private Sound level_completed;
	private Sound game_over;
	private Sound rabbit_laugh;
	private Sound carrot_banana_banged_in;
	/**
	 * Static, unlike the effects, so the loaded music stays set even if instance is replaced.
	 */
	private static Music mBGMusic;

	/**
	 * Created by getInstance on the first call, with no locking, and reused after that.
	 */
	public static JORSoundManager instance = null;

	private JORSoundManager()
	{
	}

	public static JORSoundManager getInstance()
	{
		if (instance == null)
			instance = new JORSoundManager();
		return instance;
	}

	public void playSound(int soundId)
	{
		// If initializeSounds skipped loading, the chosen Sound field is null, and the resulting
		// exception is caught below and only logged.
		try
		{
			// The flag is read on every call, so switching sound off mutes effects at once without
			// unloading them.
			if (JORGameStatus.isSoundOn == true)
			{
				switch (soundId)
				{
					case BOMB_BANGED_IN:
						bomb_banged_in.play();
						break;
					case BUZZER_BANGED_IN:
						buzzer_banged_in.play();
						break;
					case KNIFE_BANGED_IN:
						knife_banged_in.play();
						break;
					case RABBIT_BANGED_DIZZLE:
						rabbit_banged_dizzle.play();
						break;
					case RABBIT_MOVE_OUT:
						rabbit_move_out.play();
						break;
					case ALL_MOVE_OUT_IN:
						all_move_out_in.play();
						break;
					case SHOOT:
						shoot.play();
						break;
					case LEVEL_COMPLETED:
						level_completed.play();
						break;
					case GAME_OVER:
						game_over.play();
						break;
					case RABBIT_LAUGH:
						rabbit_laugh.play();
						break;
					case CARROT_BANANA_BANGED_IN:
						carrot_banana_banged_in.play();
						break;
					default:
						break;
				}
			}
		}
		catch (Exception e)
		{
			JORLogger.logError(e);
		}
	}

	public void playBGMusic()
	{
		try
		{
			if (JORGameStatus.isSoundOn == true)
				mBGMusic.play();
		}
		catch (Exception e)
		{
			// Logs a fixed message rather than the exception itself.
			JORLogger.logError("Unable to Play BG Music");
		}
	}

	public void pauseBGMusic()
	{
		try
		{
			// Guarded by the same flag, so music started while sound was on is not paused here if
			// the flag has since been switched off.
			if (JORGameStatus.isSoundOn == true)
				mBGMusic.pause();
		}
		catch (Exception e)
		{
			JORLogger.logInfo("Unable to Pause BG Music");
		}
	}

	public void stopBGMusic()
	{
		try
		{
			if (JORGameStatus.isSoundOn == true)
				mBGMusic.stop();
		}
		catch (Exception e)
		{
			JORLogger.logInfo("Unable to Stop BG Music");
		}
	}

	public void initializeSounds(Context pContext, Engine pEngine)
	{
		try
		{
			if (JORGameStatus.isSoundOn == true)
			{
				// Both factories keep their own base path, so each file name below is relative to
				// mfx/ in the assets.
				MusicFactory.setAssetBasePath("mfx/");
				mBGMusic = MusicFactory.createMusicFromAsset(pEngine.getMusicManager(), pContext, "BG_MUSIC.mp3");
				mBGMusic.setVolume(2f);
				// Looping keeps the background track repeating until stopBGMusic or stopAllSounds
				// stops it.
				mBGMusic.setLooping(true);

				SoundFactory.setAssetBasePath("mfx/");
				bomb_banged_in = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "ANIM_BOMB_BANGED_IN.mp3");
				buzzer_banged_in = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "ANIM_BUZZER_BANGED_IN.mp3");
				knife_banged_in = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "ANIM_KNIFE_BANGED_IN.mp3");
				rabbit_banged_dizzle = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "ANIM_RABBIT_BANGED_DIZZLE.mp3");
				rabbit_move_out = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "ANIM_RABBIT_MOVE_OUT.mp3");
				all_move_out_in = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "ANIM_ALL_MOVE_OUT_IN.mp3");
				shoot = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "SHOOT.mp3");
				level_completed = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "LEVEL_COMPLETED.mp3");
				game_over = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "GAME_OVER.mp3");
				rabbit_laugh = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "RABBIT_LAUGH.mp3");
				carrot_banana_banged_in = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "Carrot_Banana_sound.mp3");
			}
		}
		catch (IllegalStateException e)
		{
			JORLogger.logError(e);
		}
		catch (IOException e)
		{
			JORLogger.logError(e);
		}
	}

	public void stopAllSounds()
	{
		try
		{
			if (JORGameStatus.isSoundOn == true)
			{
				// Stops the music, then each effect in order. If one of them is null, the
				// exception skips the remaining calls and is logged.
				mBGMusic.stop();
				bomb_banged_in.stop();
				buzzer_banged_in.stop();
				knife_banged_in.stop();
				rabbit_banged_dizzle.stop();
				rabbit_move_out.stop();
				all_move_out_in.stop();
				shoot.stop();
				level_completed.stop();
				game_over.stop();
				rabbit_laugh.stop();
				carrot_banana_banged_in.stop();
			}
		}
		catch (Exception e)
		{
			JORLogger.logError(e);
		}
	}

	public void pauseAllSounds()
	{
		try
		{
			if (JORGameStatus.isSoundOn == true)
			{
				// Same order and null handling as stopAllSounds, but playback can be continued
				// later with resumeAllSounds.
				mBGMusic.pause();
				bomb_banged_in.pause();
				buzzer_banged_in.pause();
				knife_banged_in.pause();
				rabbit_banged_dizzle.pause();
				rabbit_move_out.pause();
				all_move_out_in.pause();
				shoot.pause();
				level_completed.pause();
				game_over.pause();
				rabbit_laugh.pause();
				carrot_banana_banged_in.pause();
			}
		}
		catch (Exception e)
		{
			JORLogger.logError(e);
		}
	}

	public void resumeAllSounds()
	{
		try
		{
			if (JORGameStatus.isSoundOn == true)
			{
				mBGMusic.resume();
				bomb_banged_in.resume();
				buzzer_banged_in.resume();
				knife_banged_in.resume();
				rabbit_banged_dizzle.resume();
				rabbit_move_out.resume();
				all_move_out_in.resume();
				shoot.resume();
				level_completed.resume();
				game_over.resume();
				rabbit_laugh.resume();
				carrot_banana_banged_in.resume();
			}
		}
		catch (Exception e)
		{
			JORLogger.logError(e);
		}
	}
}
