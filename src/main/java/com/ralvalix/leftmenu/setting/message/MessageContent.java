/*
 * Shows one message on its own screen. open packs a MessageData into the launching Intent's extras
 * under the key "MessageContent", and onCreate reads it back under that same key to fill the body,
 * time and title views. Tapping the title closes the screen.
 */
package com.ralvalix.leftmenu.setting.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ralvalix.R;
import com.ralvalix.utils.ActivityTransitions;

public class MessageContent extends Activity {

	public static void open(Context context, MessageData item) {
		Intent intent = new Intent(context, MessageContent.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("MessageContent", item);
		intent.putExtras(bundle);
		((Activity) context).startActivity(intent);
		ActivityTransitions.applyEnterTransition(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.message_content);

		// 消息内容
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		MessageData item = (MessageData) bundle
				.getSerializable("MessageContent");
		((TextView) this.findViewById(R.id.messagecontent))
				.setText("　　" + item.getContent());
		((TextView) this.findViewById(R.id.mesTiam)).setText(item.getTime());

		// 消息标题和关闭按钮。
		TextView closeView = (TextView) this.findViewById(R.id.mesTitle);
		closeView.setText(item.getTitle());
		closeView.setOnClickListener(new MessageContentCloseListener(this));
	}

}
