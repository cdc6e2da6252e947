/*
 * Drives the screens behind the Eden tab's rows, each test working against the server reached
 * through AppHost.server. A test launches the main screen with EdenHost.launch, seeds server state
 * through AppHost.call or a user's fields, taps a row of the Eden fragment, then picks up the
 * started screen with AppHost.followKept. Because the screens load their data in the background,
 * checks poll with AppHost.waitFor until views match what the server holds. The rows helper
 * flattens a RecyclerView's bound rows into one list of texts, and goodsOpened reads the goods
 * handed to the shop detail screen.
 */
package com.elvatix.eggluckybag.eden

import android.content.ClipboardManager
import androidx.recyclerview.widget.RecyclerView
import com.elvatix.eggluckybag.AppHost
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.about.AboutActivity
import com.elvatix.eggluckybag.collect.CollectActivity
import com.elvatix.eggluckybag.complaints.ComplaintActivity
import com.elvatix.eggluckybag.fellow.FellowActivity
import com.elvatix.eggluckybag.main.fragment.shop.ShopDetailActivity
import com.elvatix.eggluckybag.myFriends.MyFriendsActivity
import com.elvatix.eggluckybag.order.OrderActivity
import com.elvatix.eggluckybag.shop.frame
import com.elvatix.eggluckybag.splash.protocol.ProtocolActivity
import com.quavavo.base_data.data.shop.shopchild.GoodDetailResponse
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Eden tab's screens: invite, friends, collection, orders, complaint, about. */
@RunWith(RobolectricTestRunner::class)
class EdenScreensTest {
    /**
     * JUnit runs this after every test, pass or fail, so screens kept by one test are closed
     * before the next launches its own.
     */
    @After
    fun tearDown() = AppHost.closeAll()

    @Test
    fun inviteCodeIsCopiedAndSharedToAWeChatChat() {
        // The main screen must be up before WeChat is installed and the tab opened; without
        // installWeChat the invite button only shows the not-installed toast.
        val main = EdenHost.launch()
        EdenHost.installWeChat()
        EdenHost.openEden(main).binding.llFellow.performClick()
        val fellow = AppHost.followKept(FellowActivity::class.java)
        // The expected code comes from the server's record of this device's account, so the test
        // does not depend on how codes are made.
        val code = AppHost.server.user(EdenHost.account()).inviteCode
        // The code arrives after a server round trip, so the check waits for the view rather than
        // reading it at once.
        AppHost.waitFor { fellow.binding.tvInviteCode.text.toString() == code }
        assertEquals("邀请码已复制到剪贴板", EdenHost.toastAfter(fellow.binding.tvCopy))
        // The copy button must put the code in the first item of the primary clip; a missing clip
        // fails on the non-null assertions.
        val clip = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals(code, clip.getItemAt(0).text.toString())
        fellow.binding.tvInvite.performClick()
        // sentToWeChat gives the extras of the first pending intent aimed at WeChat's package; if
        // none was sent it returns null.
        val req = SendMessageToWX.Req(EdenHost.sentToWeChat())
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene)
        val text = (req.message.mediaObject as WXTextObject).text
        // The text is passed as the assertion message so a failure prints what was actually
        // shared; it must hold the code and end with the server's download path.
        assertTrue(text, text.contains(code) && text.endsWith(AppHost.server.url() + "files/app-release.apk"))
    }

    @Test
    fun myFriendsListsTheUsersWhoEnteredMyCode() {
        val main = EdenHost.launch()
        val me = AppHost.server.user(EdenHost.account())
        // Each friend logs in from its own device id, made unique by adding my user id, and then
        // enters my invite code; the names are kept in that order.
        val names = listOf("friend-a", "friend-b").map { uuid ->
            val account = AppHost.call("auth/login", body = "{}", uuid = uuid + me.id)["data"].asJsonObject["accountCode"].asString
            AppHost.call("blindBox/dailyTask/invitationCode", account, """{"invitationCode":"${me.inviteCode}"}""")
            AppHost.server.user(account).nickName
        }
        EdenHost.openEden(main).binding.llFellow.performClick()
        AppHost.followKept(FellowActivity::class.java).binding.titleBar.tvSubTitle.performClick()
        val friends = AppHost.followKept(MyFriendsActivity::class.java)
        // Each friend's row gives exactly one text, so rows equals the names only if both show up
        // in the order they joined.
        AppHost.waitFor { rows(friends.binding.rvFriend) == names }
        // The server side must also hold both friends as my invitees.
        assertEquals(2, me.invitees.size)
    }

    @Test
    fun collectionListsMyFavouritesAndOpensOne() {
        val main = EdenHost.launch()
        // Marks goods 101 and 202 as favourites, with collectStatus Y, before the screen is
        // opened.
        for (id in listOf(101, 202)) AppHost.call("mall/goods/collection", EdenHost.account(), """{"goodsId":$id,"collectStatus":"Y"}""")
        EdenHost.openEden(main).binding.llCollect.performClick()
        val collect = AppHost.followKept(CollectActivity::class.java)
        val rv = collect.binding.rvCollect
        // The list shows 202's name first, so goods 101 sits at position 1.
        AppHost.waitFor { rows(rv) == listOf("蛋仔 彩虹表情", "迷你世界 星空皮肤") }
        // Tapping the gl_root view of the row at position 1 must open the shop detail for goods
        // 101.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.gl_root)!!.performClick()
        assertEquals(101, goodsOpened().id)
    }

    /** A page holds 10; pulling up loads the 11th, and a page past the last keeps the list. */
    @Test
    fun collectionLoadsItsNextPage() {
        val main = EdenHost.launch()
        // Eleven favourites: one more than a page, so page 2 holds exactly one.
        for (id in listOf(101, 102, 103, 104, 201, 202, 203, 204, 301, 302, 303))
            AppHost.call("mall/goods/collection", EdenHost.account(), """{"goodsId":$id,"collectStatus":"Y"}""")
        EdenHost.openEden(main).binding.llCollect.performClick()
        val collect = AppHost.followKept(CollectActivity::class.java)
        val (rl, rv) = collect.binding.rlCollect to collect.binding.rvCollect
        // The first load must stop at 10 rows.
        AppHost.waitFor { rv.adapter!!.itemCount == 10 }
        for (page in 2..3) {
            rl.autoLoadMore()
            // Each pull must reach its page number and settle back to the None state before the
            // next pull; page 3 returns nothing.
            AppHost.waitFor { frame(); rl.index == page && rl.state == RefreshState.None }
        }
        // 10 + 1 from page 2 + 0 from page 3 = 11; an empty page must not clear the list.
        assertEquals(11, rv.adapter!!.itemCount)
        // The list stays visible after the empty page.
        assertTrue(rv.isShown)
    }

    @Test
    fun ordersShowWhatIsToClaimAndWhatIsClaimed() {
        val main = EdenHost.launch()
        val account = EdenHost.account()
        // Both goods are exchanged for gold, and then only 202 is claimed with a contact.
        for (id in listOf(101, 202)) AppHost.call("mall/exchange/goldCoin", account, """{"goodsId":$id}""")
        AppHost.call("mall/exchange/receive", account, """{"goodsId":202,"contactWay":"qq 10001"}""")
        EdenHost.openEden(main).binding.llOrder.performClick()
        val order = AppHost.followKept(OrderActivity::class.java)
        val rv = order.binding.rvOrder
        // Each order gives two texts, its name and its status: 202 shows as claimed and 101 still
        // to claim.
        AppHost.waitFor { rows(rv) == listOf("蛋仔 彩虹表情", "已领取", "迷你世界 星空皮肤", "去领取") }
        // Position 1 is 101's row; its claim button opens that goods' detail.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.tv_collect)!!.performClick()
        assertEquals(101, goodsOpened().id)
    }

    /** Ten orders fill the first page; pulling up asks for page 2, which adds no repeats. */
    @Test
    fun ordersPullUpAsksForTheNextPage() {
        val main = EdenHost.launch()
        // Enough gold is set for all ten exchanges to succeed.
        AppHost.server.user(EdenHost.account()).goldCoins = 5000
        for (id in listOf(101, 102, 103, 104, 201, 202, 203, 204, 301, 302))
            AppHost.call("mall/exchange/goldCoin", EdenHost.account(), """{"goodsId":$id}""")
        EdenHost.openEden(main).binding.llOrder.performClick()
        val order = AppHost.followKept(OrderActivity::class.java)
        val (rl, rv) = order.binding.rlOrder to order.binding.rvOrder
        AppHost.waitFor { rv.adapter!!.itemCount == 10 }
        rl.autoLoadMore()
        // Page 2 is requested and finishes, yet the count stays at 10, so no order from page 1 is
        // added again.
        AppHost.waitFor { frame(); rl.index == 2 && rl.state == RefreshState.None }
        assertEquals(10, rv.adapter!!.itemCount)
        assertTrue(rv.isShown)
    }

    @Test
    fun complaintIsSentWhenBothFieldsAreFilled() {
        val main = EdenHost.launch()
        EdenHost.openEden(main).binding.llComplaint.performClick()
        val c = AppHost.followKept(ComplaintActivity::class.java)
        c.binding.etComplaint.setText("奖品迟迟未到账")
        // With only the content filled, submitting shows this prompt and sends nothing, so the
        // same message covers an empty phone field.
        assertEquals("请输入内容", EdenHost.toastAfter(c.binding.tvSubmit))
        // The server's feedback list must not hold the text yet.
        assertTrue(AppHost.server.feedback().none { it["content"] == "奖品迟迟未到账" })
        c.binding.etComplaintPhone.setText("13800000000")
        assertEquals("提交成功", EdenHost.toastAfter(c.binding.tvSubmit))
        // A successful submit closes the complaint screen.
        assertTrue(c.isFinishing)
        val sent = AppHost.server.feedback().last()
        // The last feedback carries my user id, the content and the phone exactly as typed.
        assertEquals(listOf(AppHost.server.user(EdenHost.account()).id, "奖品迟迟未到账", "13800000000"), listOf(sent["userId"], sent["content"], sent["mobile"]))
    }

    @Test
    fun aboutOpensBothAgreements() {
        val main = EdenHost.launch()
        EdenHost.openEden(main).binding.llAbout.performClick()
        val about = AppHost.followKept(AboutActivity::class.java)
        // Each row opens the agreement screen with its own title; the loop checks both in turn.
        for ((row, title) in listOf(about.binding.llUser to "用户协议", about.binding.llPrivacy to "隐私政策")) {
            row.performClick()
            val page = AppHost.followKept(ProtocolActivity::class.java)
            assertEquals(title, page.binding.titleBar.tvTitle.text.toString())
            // The web view must have loaded a URL starting with http, which covers https too.
            assertTrue(shadowOf(page.binding.webview).lastLoadedUrl.startsWith("http"))
        }
    }

    /**
     * For each adapter position, takes the texts of its bound view holder; a position without one
     * gives "?", so a row that is not laid out makes the comparison fail rather than being
     * dropped. A null adapter counts as zero rows.
     */
    private fun rows(rv: RecyclerView): List<String> =
        (0 until (rv.adapter?.itemCount ?: 0)).flatMap { p -> rv.findViewHolderForAdapterPosition(p)?.let { AppHost.texts(it.itemView) } ?: listOf("?") }

    /**
     * Reads the goods passed in the extra named GoodDetailResponse of the intent that started the
     * shop detail screen; the warning is for the deprecated one-argument getParcelableExtra.
     */
    @Suppress("DEPRECATION")
    private fun goodsOpened(): GoodDetailResponse =
        AppHost.started(ShopDetailActivity::class.java).getParcelableExtra("GoodDetailResponse")!!
}
