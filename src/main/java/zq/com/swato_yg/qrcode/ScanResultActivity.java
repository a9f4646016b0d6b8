/*
 * Shows the result of a scan, chosen by the "type" intent extra. "card" parses the MECARD text in
 * "result" into the contact fields and labels the action button for saving to contacts. "other"
 * shows the raw text and, when no link is found in it, relabels the button to copy text. The
 * button's current label decides what a tap does. The save option shows a full-screen popup built
 * on the first window focus, whose create and edit buttons turn the shown fields into a
 * ContactsInfo for AddContacts. Both types also clear the application's scan flag.
 */
package zq.com.swato_yg.qrcode;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zq.common.other.StringUtils;
import com.zq.common.tool.Clipboard;
import com.zq.common.url.ZQUrlUtil;

import zq.com.swato_yg.BaseActivity;
import zq.com.swato_yg.R;
import zq.com.swato_yg.util.AppUtil;

public class ScanResultActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * 扫描获取信息
	 */
	private String result;
	/**
	 * 信息类型
	 */
	private String type;
	
	/**
	 * First link found in the text of an "other" result; an empty value switches the button to
	 * copying.
	 */
	private String address;
	
	private TextView tv_title;
	private TextView tv_show;
	private TextView tv_name;
	private TextView tv_org;
	private TextView tv_til;
	private TextView tv_tel;
	private TextView tv_Email;
	private TextView tv_addr;
	private TextView tv_url;
	private TextView tv_weibo;
	private TextView tv_q;
	
	
	/**
	 * 访问内容按钮
	 */
	private Button btn_goto;
	
	private ScrollView sv_text;
	private ScrollView sv_vcard;
	
	/**
	 * Created on the first window focus in initPopuWindow, and null until then.
	 */
	private PopupWindow selectPopupWindow = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);

		Intent intent = getIntent();
		result = intent.getStringExtra("result");
		type = intent.getStringExtra("type");
		init();
		
		if (type.equals("card")) {
			sv_text.setVisibility(View.GONE);
			sv_vcard.setVisibility(View.VISIBLE);
			setCard(result);
			btn_goto.setText("保存到通讯录");
			
			insertScanLog_MeCard();
		}
		if (type.equals("other")) {
			sv_text.setVisibility(View.VISIBLE);
			sv_vcard.setVisibility(View.GONE);
			address = ZQUrlUtil.getLink(result);
			if(StringUtils.isEmpty(address)){
				btn_goto.setText("复制文本");
			}
			
			insertScanLog_Text();
		}
	}

	
	private void init() {
		tv_title = (TextView) findViewById(R.id.layout_tv_title);
		tv_show = (TextView) findViewById(R.id.tv_show);
		btn_goto = (Button) findViewById(R.id.btn_goto);
		findViewById(R.id.layout_btn_back).setOnClickListener(this);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_org = (TextView) findViewById(R.id.tv_org);
		tv_til = (TextView) findViewById(R.id.tv_til);
		tv_tel = (TextView) findViewById(R.id.tv_tel);
		tv_Email = (TextView) findViewById(R.id.tv_Email);
		tv_addr = (TextView) findViewById(R.id.tv_addr);
		tv_url = (TextView) findViewById(R.id.tv_url);
		tv_weibo = (TextView) findViewById(R.id.tv_weibo);
		tv_q = (TextView) findViewById(R.id.tv_q);
		sv_text = (ScrollView) findViewById(R.id.sv_text);
		sv_vcard = (ScrollView) findViewById(R.id.sv_vcard);

		tv_title.setText("扫码结果");
		tv_show.setText(result);
		btn_goto.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {//按扭的点击回调
		int index = view.getId();
		switch (index) {

		case R.id.layout_btn_back:
			finishActivity();
			break;
		case R.id.btn_goto:
			// Each branch compares the visible label, so the label set in onCreate or by the
			// layout is what selects copy, open link or contact popup; changing those strings
			// changes behavior.
			if (btn_goto.getText().toString().equals("复制文本")) {
				Clipboard.copy(result,getApplicationContext());
			}
			
			if (btn_goto.getText().toString().equals("访问链接")) {
				// The link is extracted again from result here rather than read from address.
				AppUtil.startWebViewActivity(ScanResultActivity.this,ZQUrlUtil.getLink(result),getResources().getString(R.string.str_scan_result));
			}
			if (btn_goto.getText().toString().equals("保存到通讯录")) {
				// The contact popup is only built on the first window focus, and isPopupCreated shows
				// it exists.
				if(isPopupCreated)
				{
					popupWindwShowing();
				}
			}

			break;

		// These three ids belong to buttons in the popup layout, which also use this activity as
		// their listener.
		case R.id.btn_create:
			AddContacts addC = new AddContacts(getApplicationContext());
			// Both the create and edit buttons build a fresh ContactsInfo from the text views at
			// tap time and pass it to AddContacts with the application context.
			addC.toExecuteSave(setContacts());
			break;
		case R.id.btn_edit:
			AddContacts addca = new AddContacts(getApplicationContext());
			addca.toExecuteInsertOrEdit(setContacts());
			break;

		case R.id.btn_back:
			dismiss();
			break;
		}
	}

	/**
	 * Copies every contact text view into a ContactsInfo and builds the notes from QQ and Weibo.
	 * For QQ 12345 and Weibo abc, the notes are "QQ:12345\n微博:abc". With only one of them, no line
	 * break is added, and with neither, the notes are empty.
	 */
	private ContactsInfo setContacts() {
		ContactsInfo contacts = new ContactsInfo();
		contacts.setName(tv_name.getText().toString());
		contacts.setCompanyname(tv_org.getText().toString());
		contacts.setJob(tv_til.getText().toString());
		contacts.setMobile(tv_tel.getText().toString());
		contacts.setAddress(tv_addr.getText().toString());
		contacts.setEmail(tv_Email.getText().toString());
		contacts.setUrl(tv_url.getText().toString());
		contacts.setQq(tv_q.getText().toString());
		contacts.setWeibo(tv_weibo.getText().toString());
		StringBuilder sb = new StringBuilder();
		
		if (!TextUtils.isEmpty(tv_q.getText().toString())) {
			sb.append("QQ:");
			sb.append(tv_q.getText().toString());		
		}
		if (!TextUtils.isEmpty(tv_weibo.getText().toString())) {
			if (sb.length() > 0) {
				sb.append("\n");
			}
			sb.append("微博:");
			sb.append(tv_weibo.getText().toString());		
		}
		contacts.setNotes(sb.toString());
		

		return contacts;
	}

	/**
	 * Parses a MECARD string: the first seven characters, the length of the "MECARD:" prefix, are
	 * dropped and the rest is split on semicolons. Fields are walked from last to first, so when a
	 * key repeats, the earliest occurrence is applied last and wins. For "MECARD:N:Li;TEL:123;;"
	 * the name becomes Li and the phone 123. PHONE and FAX entries match but are ignored, and a
	 * bare "TEL:" is skipped by the length check.
	 */
	private void setCard(String Card) {
		String Cardinfo = Card.substring(7);
		String[] mecard = Cardinfo.split(";");
		for (int i = mecard.length - 1; i >= 0; --i) {
			if (mecard[i].startsWith("N:"))
				tv_name.setText(mecard[i].substring(mecard[i].lastIndexOf(":") + 1));
			if (mecard[i].startsWith("PHONE:"))
				;
			if (mecard[i].startsWith("TEL:")&&(mecard[i].length()>4))
				tv_tel.setText(mecard[i].substring(mecard[i].indexOf(":") + 1));
			if (mecard[i].startsWith("FAX:"))
				;
			if (mecard[i].startsWith("EMAIL:"))
				tv_Email.setText(mecard[i].substring(mecard[i].indexOf(":") + 1));
			// lastIndexOf keeps only the text after the final colon, so "NOTE:QQ:12345" yields
			// 12345.
			if (mecard[i].startsWith("NOTE:QQ:"))
				tv_q.setText(mecard[i].substring(mecard[i].lastIndexOf(":") + 1));
			if (mecard[i].startsWith("WEIBO:"))
				tv_weibo.setText(mecard[i].substring(mecard[i].indexOf(":") + 1));
			if (mecard[i].startsWith("ORG:"))
				tv_org.setText(mecard[i].substring((mecard[i].indexOf(":") + 1),
						mecard[i].length()));
			if (mecard[i].startsWith("TITLE:"))
				tv_til.setText(mecard[i].substring((mecard[i].indexOf(":") + 1),
						mecard[i].length()));
			if (mecard[i].startsWith("ADR:"))
				tv_addr.setText(mecard[i].substring(
						(mecard[i].indexOf(":") + 1), mecard[i].length()));
			if (mecard[i].startsWith("URL:"))
				tv_url.setText(mecard[i].substring((mecard[i].indexOf(":") + 1),
						mecard[i].length()));
		}
	}

	/**
	 * Set once the popup exists; onClick checks it, so a tap before the first focus does not try
	 * to show a popup that was never built.
	 */
	private boolean isPopupCreated = false;

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The body runs at most once per activity because the flag is set inside it, so the popup
		// is built only on the first focus change.
		while (!isPopupCreated) {
			this.initWedget();
			isPopupCreated = true;
		}
	}

	private void initWedget() {
		initPopuWindow();
	}

	/**
	 * 初始化弹出对话框的布局
	 */
	private void initPopuWindow() {
		/*
		 * PopupWindow的构造函数里面要放入contentview，需要先实例化个view
		 */
		View loginwindow = getLayoutInflater().inflate(
				R.layout.result_vcard, null);

		Button btn_create = (Button) loginwindow.findViewById(R.id.btn_create);
		Button btn_edit = (Button) loginwindow.findViewById(R.id.btn_edit);
		Button btn_back = (Button) loginwindow.findViewById(R.id.btn_back);

		btn_create.setOnClickListener(this);
		btn_edit.setOnClickListener(this);
		btn_back.setOnClickListener(this);

		/*
		 * 三个参数分别为窗口内容，窗口的宽度，窗口的高度，最后传入true使窗口可获得焦点
		 */
		selectPopupWindow = new PopupWindow(loginwindow, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, true);
		/**
		 * 设置窗口出现和退出的动画
		 */
		selectPopupWindow.setAnimationStyle(R.style.popwin_anim_style);
		/*
		 * 这一行设置了如果点击外部的空白区域窗口自动退出，不过需要注意的是要有背景图片才有效
		 */
		selectPopupWindow.setOutsideTouchable(true);
		/** 设置窗体背景 */
		selectPopupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	public void popupWindwShowing() {
		// 在底部居中显示弹出窗口
		selectPopupWindow.showAtLocation(btn_goto, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * 关闭窗口
	 */
	public void dismiss() {
		// Called only from the popup's back button, so selectPopupWindow has always been built by
		// the time this runs.
		selectPopupWindow.dismiss();
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity itself, then still passes the event to the base handler.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishActivity();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Clears the application's scan flag if it is set; the text variant below does the same for
	 * non-card results.
	 */
	private void insertScanLog_MeCard() {	
		if(application.isScan())
		{
				application.setScan(false);
		}					
	}
	
	private void insertScanLog_Text() {	
		if(application.isScan())
		{
				application.setScan(false);
		}					
	}
	
}
