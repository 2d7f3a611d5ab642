/*
 * Click handler that opens the other-type fat screen through FatOtherType.launch, passing the host
 * activity and 0.
 */
package com.ralvalix.health;

import android.view.View;

import com.ralvalix.health.fat.FatOtherType;

final class FatTreadClickListener implements View.OnClickListener
{
	final FatTread fatTread;
	
	FatTreadClickListener(FatTread fat)
	{
		this.fatTread=fat;
	}

	@Override
	public final void onClick(View v)
	{
		FatOtherType.launch(fatTread,0);
	}

}
