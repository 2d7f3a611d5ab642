/*
 * Runs the health-article screens against the left-menu server script. The list loads two
 * articles, and its last row, the load-more footer, starts nothing. A real row opens
 * HealthDetailInfo, whose next-article link steps to the following article until the end text
 * appears.
 */
package com.ralvalix.leftmenu.healthinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvalix.TestSupport;
import com.ralvalix.leftmenu.LeftTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HealthInfoTest extends TestSupport {
	@Before
	public void setUp() throws Exception {
		server = LeftTestSupport.startServer();
	}

	@Test
	public void articlesAreListedAndReadOneAfterAnother() throws Exception {
		HealthInfoActitivty list = Robolectric.buildActivity(HealthInfoActitivty.class).setup().get();
		await(() -> list.infoList.size() == 2);
		assertEquals("春季养生", ((HealthInfoData) list.infoList.get(0)).getTitle());
		ListView view = list.findViewById(R.id.health_listView);
		// The footer is the last row, so count minus one clicks it rather than an article.
		view.performItemClick(null, view.getCount() - 1, 0);
		assertNull("the load-more footer opens nothing", shadowOf(list).getNextStartedActivity());
		view.performItemClick(null, 1, 0);
		Intent open = shadowOf(list).getNextStartedActivity();

		HealthDetailInfo detail = Robolectric.buildActivity(HealthDetailInfo.class, open).setup().get();
		// The title only becomes visible once the article has loaded, so its visibility marks the
		// end of the fetch.
		await(() -> detail.titleView.getVisibility() == View.VISIBLE);
		assertEquals("春季养生", detail.titleView.getText().toString());
		assertEquals("文章来源：健康报", detail.sourceView.getText().toString());
		TextView next = detail.findViewById(R.id.next_article);
		assertEquals("下一篇:高血压的预防", next.getText().toString());
		next.performClick();
		await(() -> "高血压的预防".equals(detail.titleView.getText().toString()));
		// After the second and last article the link shows the end-of-list text instead of a
		// title.
		assertEquals("下一篇:到底了", next.getText().toString());
	}
}
