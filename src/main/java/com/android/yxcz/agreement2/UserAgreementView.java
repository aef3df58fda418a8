/*
 * Builds, entirely inside its constructor, a fixed-size panel that shows a service agreement. The
 * panel is a rounded root column holding three parts: a title bar with a back label and a logo, a
 * coloured title strip, and a scroll view of styled text. Every pixel size is derived the same
 * way, as c.c(context) multiplied by a count and divided by 320, so the whole layout scales from
 * that one value. The agreement is a preamble followed by thirteen heading and paragraph pairs.
 * All of them are added in reading order to one vertical column and styled through applyTextStyle.
 */
package com.android.yxcz.agreement2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alipay.sdk.f.c;
import com.android.utils.ResourceLoader;
import com.android.utils.SignedRequest;

/**
 * The view itself is a LinearLayout with the default horizontal orientation and exactly one direct
 * child, rootLayout, which carries all the visible content.
 */
public final class UserAgreementView extends LinearLayout {
  /**
   * Static, so every instance of the panel gives its back label this same id.
   */
  private static int backButtonId = 51;
  private LinearLayout wrapper;
  private TextView titleLabel;
  private Context context;
  private LinearLayout rootLayout;
  private RelativeLayout titleBar;
  private TextView backButton;
  private ImageView logoImage;
  private TextView titleText;
  private ScrollView scrollView;
  private TextView preambleText;
  private TextView scopeHeading;
  private TextView scopeText;
  private TextView serviceHeading;
  private TextView serviceText;
  private TextView acquisitionHeading;
  private TextView acquisitionText;
  private TextView installHeading;
  private TextView installText;
  private TextView updateHeading;
  private TextView updateText;
  private TextView personalInfoHeading;
  private TextView personalInfoText;
  private TextView rightsHeading;
  private TextView rightsText;
  private TextView conductHeading;
  private TextView conductText;
  private TextView ipHeading;
  private TextView ipText;
  private TextView terminalSafetyHeading;
  private TextView terminalSafetyText;
  private TextView thirdPartyHeading;
  private TextView thirdPartyText;
  private TextView formatHeading;
  private TextView formatText;
  private TextView otherHeading;
  private TextView otherText;

  /**
   * Views are created and attached top to bottom, so their order here is the on-screen order.
   * Moving an addView call reorders the panel, and moving the contentLayout.addView calls reorders
   * the agreement text.
   */
  public UserAgreementView(final Context context) {
    // Passes no attribute set and no default style, since every property of this view is set in
    // code below.
    super(context, null, 0);

    this.context = context;
    rootLayout = new LinearLayout(this.context);
    rootLayout.setOrientation(LinearLayout.VERTICAL);
    // The root's background drawable comes from SignedRequest.createRoundRect with the arguments
    // shown; the children draw over it.
    rootLayout.setBackground(SignedRequest.createRoundRect(5.0F, 0.0F, -1));
    // Multiplication runs before integer division, so truncation happens only once. With
    // c.c(context) = 480 the root is 480*640/320 = 960 wide and 480*526/320 = 789 tall. With 481
    // the height is 253006/320 = 790, with the fraction dropped.
    addView(rootLayout, c.c(context)*640/320, c.c(context)*526/320);

    titleBar = new RelativeLayout(this.context);
    // Added with the vertical LinearLayout defaults (full width, wrapped height), so the bar's
    // height comes from its tallest child plus that child's margins.
    rootLayout.addView(titleBar);
    RelativeLayout.LayoutParams backLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    backLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
    // Pins the back label 12 units from the bar's left edge and 23 units from its top, independent
    // of the centred logo.
    backLayoutParams.setMargins(c.c(context)*12/320, c.c(context)*23/320, 0, 0);
    backButton = new TextView(this.context);
    // Giving the label an id lets code holding this panel look it up with findViewById.
    backButton.setId(backButtonId);
    backButton.setText("<返回");
    backButton.getPaint().setAntiAlias(true);
    backButton.setTextSize(15);
    // The same colour value is applied to every agreement text in applyTextStyle. Change both
    // places together to keep the back label matching the body text.
    backButton.setTextColor(-10197916);
    backButton.setTypeface(Typeface.DEFAULT_BOLD);
    titleBar.addView(backButton, backLayoutParams);
    // The logo is a fixed 265 by 90 units and is centred in the bar. With its 15-unit top and
    // 28-unit bottom margins, it makes the title bar at least 15+90+28 = 133 units tall.
    RelativeLayout.LayoutParams logoLayoutParams = new RelativeLayout.LayoutParams(c.c(context)*265/320, c.c(context)*90/320);
    logoLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
    logoLayoutParams.setMargins(0, c.c(context)*15/320, 0, c.c(context)*28/320);
    logoImage = new ImageView(this.context);
    // The logo bitmap is whatever ResourceLoader.loadBitmap returns for index 1.
    logoImage.setImageBitmap(ResourceLoader.loadBitmap(1));
    titleBar.addView(logoImage, logoLayoutParams);

    titleText = new TextView(this.context);
    // A full-width strip 80 units tall with 24 units of space below. Together with the 133-unit
    // title bar, this uses 237 of the root's 526 units, leaving about 289 for the scroll view and
    // its bottom margin.
    LinearLayout.LayoutParams titleTextLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, c.c(context)*80/320);
    titleTextLayoutParams.setMargins(0, 0, 0, c.c(context)*24/320);
    titleText.setGravity(Gravity.CENTER);
    titleText.setText("样例平台账号服务协议");
    titleText.setTextColor(Color.WHITE);
    titleText.setTextSize(18);
    titleText.setTypeface(Typeface.DEFAULT_BOLD);
    titleText.setBackgroundColor(0xffffa200);
    rootLayout.addView(titleText, titleTextLayoutParams);

    // The scroll view is the only part of the panel that grows with the text. The root's height is
    // fixed, so any text beyond the remaining space is reached by scrolling rather than by
    // enlarging the panel.
    scrollView = new ScrollView(this.context);
    scrollView.setVerticalScrollBarEnabled(false);
    scrollView.setHorizontalFadingEdgeEnabled(true);
    LinearLayout.LayoutParams scrollViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // The margins are 11 units on the left, 50 on the right and 15 on the bottom. Added to the
    // 39-unit left margin of the body paragraphs, body text starts 11+39 = 50 units in, matching
    // the 50-unit right margin.
    scrollViewParams.setMargins(c.c(context)*11/320, 0, c.c(context)*50/320, c.c(context)*15/320);
    rootLayout.addView(scrollView, scrollViewParams);

    LinearLayout contentLayout = new LinearLayout(this.context);
    contentLayout.setOrientation(LinearLayout.VERTICAL);
    // A ScrollView accepts only one direct child, so every heading and paragraph goes into this
    // single vertical column.
    scrollView.addView(contentLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    preambleText = new TextView(this.context);
    // This one LayoutParams instance is passed to the preamble and to all thirteen body
    // paragraphs. Changing its margins therefore shifts every body paragraph at once, while
    // headings stay where they are.
    LinearLayout.LayoutParams preambleTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    preambleTextParams.setMargins(c.c(context)*39/320, 0, 0, 0);
    // Sizes are in scaled pixels, the default unit of setTextSize. The preamble uses 14, every
    // heading 15 and every body 13, so headings stand out only by size, since all the text is bold
    // and the same colour.
    applyTextStyle(preambleText, 14, "样例网络集团（以下简称“样例网络”）在此特别提醒您（用户）在注册成为用户之前，请认真阅读本《用户协议》（以下简称“协议”），确保您充分理解本协议中各条款。请您审慎阅读并选择接受或不接受本协议。除非您接受本协议所有条款，否则您无权注册、登录或使用本协议所涉服务。您的注册、登录、使用等行为将视为对本协议的接受，并同意接受本协议各项条款的约束。\n");
    contentLayout.addView(preambleText, preambleTextParams);

    scopeHeading = new TextView(this.context);
    applyTextStyle(scopeHeading, 15, "一、【协议的范围】");
    // Headings are added with plain full-width, wrapped-height params and no margin. They
    // therefore start at the scroll view's 11-unit edge, 39 units left of the body text.
    contentLayout.addView(scopeHeading, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    scopeText = new TextView(this.context);
    // Inside a body, "\n\n" separates numbered clauses within one TextView. The trailing "\n"
    // leaves a blank line before the next heading; every body except the last ends this way.
    applyTextStyle(scopeText, 13, "1.1 【协议适用主体范围】 本协议是您与样例之间关于您下载、安装、使用、复制本软件，以及使用样例相关服务所订立的协议。\n\n1.2 【本许可协议指向内容】 本协议项下的许可内容是指样例向用户提供的包括但不限于样例游戏大厅软件许可及服务（以下简称“本服务”）。（以下简称“本服务”）。\n");
    contentLayout.addView(scopeText, preambleTextParams);

    serviceHeading = new TextView(this.context);
    applyTextStyle(serviceHeading, 15, "二、【关于本服务】");
    contentLayout.addView(serviceHeading, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    serviceText = new TextView(this.context);
    applyTextStyle(serviceText, 13, "2.1 【本服务的内容】 本服务是指是指样例向用户提供的安装在终端设备上的游戏应用等内容下载功能的软件许可及服务。\n\n2.2 【本服务许可的范围】 样例给予您一项个人的、不可转让及非排他性的许可，以使用本软件。您可以为非商业目的在单一终端设备上安装、使用、显示、运行本软件。 您可以为使用本软件及服务的目的用计算机可读形式制作本软件的一个副本，仅用作备份。备份副本必须包含原软件中含有的所有著作权信息。 本条及本协议其他条款未明示授权的其他一切权利仍由样例保留，您在行使这些权利时须另外取得样例的书面许可。样例如果未行使前述任何权利，并不构成对该权利的放弃。\n");
    contentLayout.addView(serviceText, preambleTextParams);

    acquisitionHeading = new TextView(this.context);
    applyTextStyle(acquisitionHeading, 15, "三、【软件的获取】");
    contentLayout.addView(acquisitionHeading, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    acquisitionText = new TextView(this.context);
    applyTextStyle(acquisitionText, 13, "3.1 您可以直接从样例的官网上获取本软件，也可以从得到样例授权的第三方获取。\n\n3.2 如果您从未经样例授权的第三方获取本软件或与本软件名称相同的安装程序，样例无法保证该软件能够正常使用，并对因此给您造成的损失不予负责。\n");
    contentLayout.addView(acquisitionText, preambleTextParams);

    installHeading = new TextView(this.context);
    applyTextStyle(installHeading, 15, "四、【软件的安装与卸载】");
    contentLayout.addView(installHeading, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    installText = new TextView(this.context);
    applyTextStyle(installText, 13, "4.1 样例可能为不同的终端设备开发了不同的软件版本，您应当根据实际情况选择下载合适的版本进行安装，且您不得将本软件安装在未经样例明示许可的其他终端设备上。由于您未正确安装合适的软件版本所带来的风险及损失，样例不承担任何责任。\n\n4.2 下载安装程序后，您需要按照该程序提示的步骤正确安装。\n\n4.3 为提供更加优质、安全的服务，在本软件安装时样例可能推荐您安装其他软件，您可以选择安装或不安装。\n");
    contentLayout.addView(installText, preambleTextParams);

    updateHeading = new TextView(this.context);
    applyTextStyle(updateHeading, 15, "五、【软件的更新】");
    contentLayout.addView(updateHeading, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    updateText = new TextView(this.context);
    applyTextStyle(updateText, 13, "5.1 为了增进用户体验、完善服务内容，样例将不断努力开发新的服务，并为您不时提供软件更新（这些更新可能会采取软件替换、修改、功能强化、版本升级等形式）。\n\n5.2 为了改善用户体验，并保证服务的安全性和功能的一致性，样例有权不经向您特别通知而对软件进行更新，或者对软件的部分功能效果进行改变或限制。\n\n5.3 本软件新版本发布后，旧版本的软件可能无法使用。样例不保证旧版本软件继续可用及相应的客户服务，请您随时核对并下载最新版本。\n");
    contentLayout.addView(updateText, preambleTextParams);

    personalInfoHeading = new TextView(this.context);
    applyTextStyle(personalInfoHeading, 15, "六、【用户个人信息】");
    contentLayout.addView(personalInfoHeading, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    personalInfoText = new TextView(this.context);
    applyTextStyle(personalInfoText, 13, "6.1 保护用户个人信息是样例的一项基本原则，样例将会采取合理的措施保护用户的个人信息。样例对相关信息采用专业加密存储与传输方式，保障用户个人信息的安全。\n\n6.2 样例将运用各种安全技术和程序建立完善的管理制度来保护您的个人信息，以免遭受未经授权的访问、使用或披露。\n\n6.3 您在使用本服务的过程中，可能需要使用一些必要的信息，例如：为了提供更优质的终端资源管理服务，需要您提供、展示移动终端设备型号或名称以完成设备对接、适配等；为了更好的提升用户互动体验以及提供应用推荐服务等，可能需要提供您所在的地理位置以实现产品功能。若国家法律法规或政策有特殊规定的，您需要提供真实的身份信息。若您不提供或提供的信息不完整，则无法使用本服务或在使用过程中受到限制。\n\n6.4 未经您的同意，样例不会向样例以外的任何公司、组织和个人披露您的个人信息，但法律法规另有规定的除外。\n\n6.5 样例非常重视对未成年人个人信息的保护。若您是18周岁以下的未成年人，在使用样例的服务前，应事先取得您家长或法定监护人的书面同意。\n");
    contentLayout.addView(personalInfoText, preambleTextParams);

    rightsHeading = new TextView(this.context);
    applyTextStyle(rightsHeading, 15, "七、【主权利义务条款】");
    contentLayout.addView(rightsHeading, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    rightsText = new TextView(this.context);
    applyTextStyle(rightsText, 13, "7.1【用户注意事项】\n\n7.1.1 您理解并同意：为了向您提供有效的服务，您在此许可样例利用您电脑及移动通讯终端的处理器和带宽等资源。本软件使用过程中可能产生数据流量的费用，用户需自行向运营商了解相关资费信息，并自行承担相关费用。\n\n7.1.2 您在使用本软件某一特定服务时，该服务可能会另有单独的协议、相关业务规则等（以下统称为“单独协议”），您在使用该项服务前请阅读并同意相关的单独协议。\n\n7.1.3 用户在使用本软件及服务时，须自行承担如下包括但不限于样例不可掌控的风险内容：\n\n7.1.3.1 由于不可抗拒因素引起的个人信息丢失、泄漏等风险；\n\n7.1.3.2 本服务仅适用于已安装android操作系统的手机，用户使用前需确认属于本服务所支持的手机型号且已安装android手机操作系统，否则，由于软件与手机型号、操作系统不相匹配所导致的任何软件问题、手机问题或损害，均由用户自行承担。\n\n7.1.3.3 用户手机隐私信息在使用本软件及服务时可能产生的信息安全风险。\n\n7.1.3.4 用户在使用本软件访问第三方网站或应用时遇到内容质量及安全问题等，均由用户自行承担。\n\n7.1.3.5 由于网络信号不稳定、网络带宽小等原因，所引起的样例游戏大厅同步登录失败、资料同步不完整、页面打开速度慢等风险。\n");
    contentLayout.addView(rightsText, preambleTextParams);

    conductHeading = new TextView(this.context);
    applyTextStyle(conductHeading, 15, "八、【用户行为规范】");
    contentLayout.addView(conductHeading, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    conductText = new TextView(this.context);
    // The longest clause list stays in a single TextView, so it is measured and laid out as one
    // block inside the scroll column.
    applyTextStyle(conductText, 13, "8.1 【信息内容规范】\n\n8.1.1 您可使用本软件及服务发表属于您原创或您有权发表的观点看法、数据、文字、信息、用户名、图片、照片、个人信息、链接等信息内容。您必须保证，您拥有你所上传信息内容的著作权或已获得合法授权，您使用本软件及服务的任何行为未侵犯任何第三方之合法权益。\n\n8.1.2 您在使用本服务时不得利用本服务从事以下行为，包括但不限于：\n\n（1）发布、传送、传播、储存违反国家法律、危害国家安全统一、社会稳定、公序良俗、社会公德以及侮辱、诽谤、淫秽、暴力的内容；\n\n（2）发布、传送、传播、储存侵害他人名誉权、肖像权、知识产权、商业秘密等合法权利的内容；\n\n（3）虚构事实、隐瞒真相以误导、欺骗他人；\n\n（4）发表、传送、传播广告信息及垃圾信息；\n\n（5）其他违反法律法规、政策及公序良俗、社会公德或侵犯第三方合法权益内容的信息。\n\n8.2 【软件使用规范】 除非法律允许或样例书面许可，您使用本软件过程中不得从事下列行为：\n\n（1）删除本软件及其副本上关于著作权的信息；\n\n（2）对本软件进行反向工程、反向汇编、反向编译，或者以其他方式尝试发现本软件的源代码；\n\n（3）对样例拥有知识产权的内容进行使用、出租、出借、复制、修改、链接、转载、汇编、发表、出版、建立镜像站点等；\n\n（4）对本软件或者本软件运行过程中释放到任何终端内存中的数据、软件运行过程中客户端与服务器端的交互数据，以及本软件运行所必需的系统数据，进行复制、修改、增加、删除、挂接运行或创作任何衍生作品，形式包括但不限于使用插件、外挂或非样例经授权的第三方工具/服务接入本软件和相关系统；\n\n（5）通过修改或伪造软件运行中的指令、数据，增加、删减、变动软件的功能或运行效果，或者将用于上述用途的软件、方法进行运营或向公众传播，无论这些行为是否为商业目的；\n\n（6）通过非样例开发、授权的第三方软件、插件、外挂、系统，登录或使用样例软件及服务，或制作、发布、传播上述工具；\n\n（7）自行或者授权他人、第三方软件对本软件及其组件、模块、数据进行干扰；\n\n（8）其他未经样例明示授权的行为；\n\n（9）其他违反法律法规、政策的行为。\n\n8.3 【对自己行为负责】 您充分了解并同意，您必须为自己使用本服务及注册帐号下的一切行为负责，包括您所发表的任何内容以及由此产生的任何后果。您应对本服务中的内容自行加以判断，并承担因使用内容而引起的所有风险，包括因对内容的正确性、完整性或实用性的依赖而产生的风险。样例无法且不会对因前述风险而导致的任何损失或损害承担责任。\n\n8.4 【违约处理】 如果样例发现或收到他人举报或用户投诉您违反前述约定或本协议其他约定的，样例有权进行独立判断并采取技术手段予以删除、屏蔽或断开相关的信息链接。同时，样例有权视您的行为性质，采取包括但不限于暂停或终止本服务、追究法律责任等措施。 您理解并同意，样例有权依合理判断对违反有关法律法规或本协议规定的行为进行处罚，对违法违规的任何用户采取适当的法律行动，并依据法律法规保存有关信息向有关部门报告等，用户应独自承担由此而产生的一切法律责任。 您理解并同意，因您违反本协议或相关服务条款的规定，导致或产生第三方主张的任何索赔、要求或损失，您应当独立承担责任；样例因此遭受损失的，您也应当一并赔偿。\n");
    contentLayout.addView(conductText, preambleTextParams);

    ipHeading = new TextView(this.context);
    applyTextStyle(ipHeading, 15, "九、【知识产权声明】");
    contentLayout.addView(ipHeading, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    ipText = new TextView(this.context);
    applyTextStyle(ipText, 13, "9.1 样例是本软件的知识产权权利人。本软件的一切著作权、商标权、专利权、商业秘密等知识产权，以及与本软件相关的所有信息内容（包括但不限于文字、图片、图表、界面设计、版面框架、有关数据或电子文档等）均受中华人民共和国法律法规和相应的国际条约保护，样例享有上述知识产权，但相关权利人依照法律规定应享有的权利除外。\n\n9.2 未经样例或相关权利人书面同意，您不得为任何商业或非商业目的自行或许可任何第三方实施、利用、转让上述知识产权。\n");
    contentLayout.addView(ipText, preambleTextParams);

    terminalSafetyHeading = new TextView(this.context);
    applyTextStyle(terminalSafetyHeading, 15, "十、【终端安全责任】");
    contentLayout.addView(terminalSafetyHeading, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    terminalSafetyText = new TextView(this.context);
    applyTextStyle(terminalSafetyText, 13, "10.1 您理解并同意，本软件同大多数互联网软件一样，可能会受多种因素影响（包括但不限于用户原因、网络服务质量、社会环境等）；也可能会受各种安全问题的侵扰（包括但不限于他人非法利用用户资料，进行现实中的骚扰；用户下载安装的其他软件或访问的其他网站中可能含有病毒、木马程序或其他恶意程序，威胁您的终端设备信息和数据的安全，继而影响本软件的正常使用等）。因此，您应加强信息安全及个人信息的保护意识，注意密码保护，以免遭受损失。\n\n10.2 您不得制作、发布、使用、传播用于窃取QQ号码及他人个人信息、财产的恶意程序。\n\n10.3 维护软件安全与正常使用是样例和您的共同责任，样例将按照行业标准合理审慎地采取必要技术措施保护您的终端设备信息和数据安全，但是您承认和同意样例不能就此提供任何保证。\n\n10.4 在任何情况下，您不应轻信借款、索要密码或其他涉及财产的网络信息。涉及财产操作的，请一定先核实对方身份，并请经常留意样例有关防范诈骗犯罪的提示。\n");
    contentLayout.addView(terminalSafetyText, preambleTextParams);

    thirdPartyHeading = new TextView(this.context);
    applyTextStyle(thirdPartyHeading, 15, "十一、【第三方软件或技术】");
    contentLayout.addView(thirdPartyHeading, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    thirdPartyText = new TextView(this.context);
    applyTextStyle(thirdPartyText, 13, "11.1 本软件可能会使用第三方软件或技术（包括本软件可能使用的开源代码和公共领域代码等，下同），这种使用已经获得合法授权。\n\n11.2 本软件如果使用了第三方的软件或技术，样例将按照相关法规或约定，对相关的协议或其他文件，可能通过本协议附件、在本软件安装包特定文件夹中打包等形式进行展示，它们可能会以“软件使用许可协议”、“授权协议”、“开源代码许可证”或其他形式来表达。前述通过各种形式展现的相关协议或其他文件，均是本协议不可分割的组成部分，与本协议具有同等的法律效力，您应当遵守这些要求。如果您没有遵守这些要求，该第三方或者国家机关可能会对您提起诉讼、罚款或采取其他制裁措施，并要求样例给予协助，您应当自行承担法律责任。\n\n11.3 如因本软件使用的第三方软件或技术引发的任何纠纷，应由该第三方负责解决，样例不承担任何责任。样例不对第三方软件或技术提供客服支持，若您需要获取支持，请与第三方联系。\n");
    contentLayout.addView(thirdPartyText, preambleTextParams);

    formatHeading = new TextView(this.context);
    applyTextStyle(formatHeading, 15, "十二、【文化部网络游戏服务格式化协议必备条款】");
    contentLayout.addView(formatHeading, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    formatText = new TextView(this.context);
    // This body also lives in one TextView; splitting it into several views would require adding
    // each new view to contentLayout in order with the shared preambleTextParams.
    applyTextStyle(formatText, 13, "根据《网络游戏管理暂行规定》（文化部令第49号），文化部制定《网络游戏服务格式化协议必备条款》。甲方为网络游戏运营企业，乙方为网络游戏用户。\n\n12.1. 账号注册\n\n12.1.1 乙方承诺以其真实身份注册成为甲方的用户，并保证所提供的个人身份资料信息真实、完整、有效，依据法律规定和必备条款约定对所提供的信息承担相应的法律责任。\n\n12.1.2 乙方以其真实身份注册成为甲方用户后，需要修改所提供的个人身份资料信息的，甲方应当及时、有效地为其提供该项服务。\n\n12.2. 用户账号使用与保管\n\n12.2.1 根据必备条款的约定，甲方有权审查乙方注册所提供的身份信息是否真实、有效，并应积极地采取技术与管理等合理措施保障用户账号的安全、有效；乙方有义务妥善保管其账号及密码，并正确、安全地使用其账号及密码。任何一方未尽上述义务导致账号密码遗失、账号被盗等情形而给乙方和他人的民事权利造成损害的，应当承担由此产生的法律责任。\n\n12.2.2 乙方对登录后所持账号产生的行为依法享有权利和承担责任。\n\n12.2.3 乙方发现其账号或密码被他人非法使用或有使用异常的情况的，应及时根据甲方公布的处理方式通知甲方，并有权通知甲方采取措施暂停该账号的登录和使用。\n\n12.2.4 甲方根据乙方的通知采取措施暂停乙方账号的登录和使用的，甲方应当要求乙方提供并核实与其注册身份信息相一致的个人有效身份信息。\n\n12.2.4.1 甲方核实乙方所提供的个人有效身份信息与所注册的身份信息相一致的，应当及时采取措施暂停乙方账号的登录和使用。\n\n12.2.4.2 甲方违反2.4.1款项的约定，未及时采取措施暂停乙方账号的登录和使用，因此而给乙方造成损失的，应当承担其相应的法律责任。\n\n12.2.4.3 乙方没有提供其个人有效身份证件或者乙方提供的个人有效身份证件与所注册的身份信息不一致的，甲方有权拒绝乙方上述请求。\n\n12.2.5 乙方为了维护其合法权益，向甲方提供与所注册的身份信息相一致的个人有效身份信息时，甲方应当为乙方提供账号注册人证明、原始注册信息等必要的协助和支持，并根据需要向有关行政机关和司法机关提供相关证据信息资料。\n\n12.3. 服务的中止与终止\n\n12.3.1 乙方有发布违法信息、严重违背社会公德、以及其他违反法律禁止性规定的行为，甲方应当立即终止对乙方提供服务。\n\n12.3.2 乙方在接受甲方服务时实施不正当行为的，甲方有权终止对乙方提供服务。该不正当行为的具体情形应当在本协议中有明确约定或属于甲方事先明确告知的应被终止服务的禁止性行为，否则，甲方不得终止对乙方提供服务。\n\n12.3.3 乙方提供虚假注册身份信息，或实施违反本协议的行为，甲方有权中止对乙方提供全部或部分服务；甲方采取中止措施应当通知乙方并告知中止期间，中止期间应该是合理的，中止期间届满甲方应当及时恢复对乙方的服务。\n\n12.3.4 甲方根据本条约定中止或终止对乙方提供部分或全部服务的，甲方应负举证责任。\n\n12.4. 用户信息保护\n\n12.4.1 甲方要求乙方提供与其个人身份有关的信息资料时，应当事先以明确而易见的方式向乙方公开其隐私权保护政策和个人信息利用政策，并采取必要措施保护乙方的个人信息资料的安全。\n\n12.4.2 未经乙方许可甲方不得向任何第三方提供、公开或共享乙方注册资料中的姓名、个人有效身份证件号码、联系方式、家庭住址等个人身份信息，但下列情况除外：\n\n12.4.2.1 乙方或乙方监护人授权甲方披露的；\n\n12.4.2.2 有关法律要求甲方披露的；\n\n12.4.2.3 司法机关或行政机关基于法定程序要求甲方提供的；\n\n12.4.2.4 甲方为了维护自己合法权益而向乙方提起诉讼或者仲裁时；\n\n12.4.2.5 应乙方监护人的合法要求而提供乙方个人身份信息时。\n");
    contentLayout.addView(formatText, preambleTextParams);

    otherHeading = new TextView(this.context);
    applyTextStyle(otherHeading, 15, "十三、【其他】");
    contentLayout.addView(otherHeading, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    otherText = new TextView(this.context);
    // As the last body, this text has no trailing newline, so the column ends at its final line
    // and the scroll view's 15-unit bottom margin is the only space below it.
    applyTextStyle(otherText, 13, "13.1 您下载、安装、使用本软件即视为您已阅读并同意受本协议的约束。样例有权在必要时修改本协议条款。您可以在本软件的最新版本中查阅相关协议条款。本协议条款变更后，如果您继续使用本软件，即视为您已接受修改后的协议。如果您不接受修改后的协议，应当停止使用本软件。\n\n13.2 本协议签订地为中华人民共和国示例省示例市示例区。\n\n13.3 本协议的成立、生效、履行、解释及纠纷解决，适用中华人民共和国大陆地区法律（不包括冲突法）。\n\n13.4 若您和样例之间发生任何纠纷或争议，首先应友好协商解决；协商不成的，您同意将纠纷或争议提交本协议签订地有管辖权的人民法院管辖。\n\n13.5 本协议所有条款的标题仅为阅读方便，本身并无实际涵义，不能作为本协议涵义解释的依据。\n\n13.6 本协议条款无论因何种原因部分无效或不可执行，其余条款仍有效，对双方具有约束力。");
    // This is the final child of contentLayout, so new sections belong above this call if they
    // should come before the closing clauses.
    contentLayout.addView(otherText, preambleTextParams);

  }

  /**
   * Sets colour, size, bold typeface and text on the given view, reading no instance state, which
   * is why it can be static. It does not touch layout params, so each caller chooses placement
   * when it passes the view to addView.
   */
  private static void applyTextStyle(TextView labelView, int textSize, String text) {
    // This is the same colour value as the back label's, so all agreement text and the back label
    // render alike.
    labelView.setTextColor(-10197916);
    labelView.setTextSize(textSize);
    labelView.setTypeface(Typeface.DEFAULT_BOLD);
    labelView.setText(text);
  }

}
