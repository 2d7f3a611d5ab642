/*
 * Drives the play button through TrackQuery's playState: 0 (stopped) starts a new thread running
 * the animator, 1 (playing) pauses it, and 2 (paused) wakes it, and each change swaps the button
 * icon. With no track points only a toast appears, and exceptions are printed, not thrown.
 */
package com.ralvalix.phone;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

final class PlayClickListener implements OnClickListener{
	final TrackQuery owner;
	
	PlayClickListener(TrackQuery owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View onclick){
		try {
            // stopPlaying only closes an open side menu; playState and the animator are untouched.
            owner.stopPlaying();
            if (owner.latLngs.size() == 0 ) {
            	Toast.makeText(owner, "无数据", Toast.LENGTH_SHORT).show();
            } else if (owner.playState == 0) {
            	owner.playState = 1;
            	owner.currentMarker.setVisible(true);
            	owner.player.resume();
            	owner.player.setStopped(false);
            	owner.playButton.setImageResource(R.drawable.icon_pause);
            	owner.playThread = new Thread(owner.player);
            	owner.playThread.start();
            } else if (1 == owner.playState) {
            	owner.playState = 2;
            	owner.player.pause();
            	owner.playButton.setImageResource(R.drawable.icon_play);
            } else {
            	owner.playState = 1;
            	owner.currentMarker.setVisible(true);
            	owner.player.wakeUp();
            	owner.playButton.setImageResource(R.drawable.icon_pause);
                // A thread that has ended is replaced by a new one on the same animator; a live
                // thread is left to continue after wakeUp.
                if(owner.playThread == null || !owner.playThread.isAlive()) {
                	owner.playThread = new Thread(owner.player);
                	owner.playThread.start();
                }                
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
}
