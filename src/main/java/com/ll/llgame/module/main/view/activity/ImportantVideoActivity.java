/*
 * Plays one video in a full-width 16:9 player, taking its URL, title and poster image URL from
 * intent extras. onCreate sets the bound layout, then readIntent fills the three string fields
 * before setupPlayer reads them, so that order must be kept. Back presses go to the Jzvd player
 * first and close the activity only when the player does not consume them. Pause and destroy hand
 * off to Jzvd's static helpers, and finishing adds a zoom transition.
 */
package com.ll.llgame.module.main.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.jzvd.Jzvd;

import com.veltevio.basic_lib.util.glide.ImageLoader;
import com.ll.llgame.R;
import com.ll.llgame.databinding.ImportantVideoBinding;
import com.ll.llgame.view.activity.BaseActivity;
import com.xxlib.utils.DimenUtils;

public class ImportantVideoActivity extends BaseActivity
{
	/**
	 * Read once when the class is initialised, so every instance in the process sizes the player
	 * from the same width.
	 */
	private static final int screenWidth = DimenUtils.getScreenWidth();

	private ImportantVideoBinding binding;
	private String               videoUrl;
	private String               thumbUrl;
	private String               videoTitle;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		binding = ImportantVideoBinding.inflate( getLayoutInflater() );
		setContentView( binding.getRoot() );
		readIntent();
		setupPlayer();
	}

	/**
	 * A field stays null when its extra is absent, and setupPlayer passes it on unchanged.
	 */
	private void readIntent()
	{
		Intent intent = getIntent();
		if ( intent != null )
		{
			if ( intent.hasExtra( "INTENT_KEY_OF_VIDEO_URL" ) )
			{
				videoUrl = intent.getStringExtra( "INTENT_KEY_OF_VIDEO_URL" );
			}
			if ( intent.hasExtra( "INTENT_KEY_OF_THUMB_URL" ) )
			{
				thumbUrl = intent.getStringExtra( "INTENT_KEY_OF_THUMB_URL" );
			}
			if ( intent.hasExtra( "INTENT_KEY_OF_VIDEO_TITLE" ) )
			{
				videoTitle = intent.getStringExtra( "INTENT_KEY_OF_VIDEO_TITLE" );
			}
		}
	}

	private void setupPlayer()
	{
		// Height is width * 9 / 16 in integer arithmetic; a 1080 px width gives 9720 / 16 = 607.5,
		// truncated to 607.
		ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams( screenWidth,
		                                                                                screenWidth *
				                                                                                9 /
				                                                                                16 );
		// In ConstraintLayout, 0 is PARENT_ID, so pinning both top and bottom to the parent
		// centres the player vertically.
		layoutParams.topToTop = 0;
		layoutParams.bottomToBottom = 0;
		binding.videoPlayer.setLayoutParams( layoutParams );
		binding.videoPlayer.setUp( videoUrl,
		                       videoTitle,
		                       0 );
		binding.videoPlayer.startVideo();
		// The player starts before the poster is requested; showThumbnail sets the poster once the
		// loader hands it a bitmap.
		ImageLoader.getInstance().loadBitmap( thumbUrl, this::showThumbnail );
		binding.backButton.setOnClickListener( this::onBackClicked );
	}

	private void showThumbnail( Bitmap bitmap )
	{
		binding.videoPlayer.posterImageView.setImageBitmap( bitmap );
	}

	private void onBackClicked( View view )
	{
		onBackPressed();
	}

	@Override
	public void finish()
	{
		super.finish();
		// Called after super.finish so the exit uses the zoom animations instead of the default
		// one.
		overridePendingTransition( R.anim.zoom_in,
		                           R.anim.zoom_out );
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		Jzvd.releaseAllVideos();
	}

	@Override
	public void onBackPressed()
	{
		// True means the player consumed the press, for example by leaving fullscreen, so the
		// activity stays open.
		if ( Jzvd.backPress() )
		{
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		Jzvd.goOnPlayOnPause();
	}
}
