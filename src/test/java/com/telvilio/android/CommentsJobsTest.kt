/*
 * Exercises the comment and likers screens of MyZZActivity under Robolectric, with TestServer
 * holding all data over HTTP. Each test creates fresh users and a question by posting to
 * TestServer, builds a signed-in activity and moves to the screen through its NavController. It
 * then taps views and checks both the rows on screen and what the server's list endpoints return.
 * Server answers arrive off the main thread, so each step that depends on one is followed by
 * waitUntil, which idles the main looper and polls; purely local taps use click or idle. Helpers
 * find views through screen(), which reads whichever fragment the nav graph shows now, so they
 * work only after startAs has set activity.
 */
package com.telvilio.android

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.telvilio.android.ui.likeComment.view.CommentArgs
import com.telvilio.android.ui.likeComment.view.LikeArgs
import com.telvilio.android.ui.my_zz.activity.MyZZActivity
import androidx.core.os.bundleOf
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The comment screen (read, post, reply, delete and like comments of a question or an answer) and
 * the likers screen (likers of a comment or a profile, follow a liker), opened from MyZZActivity's
 * nav controller against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class CommentsJobsTest {
    /**
     * TestServer.start runs once before any test of the class. questions is shared by all tests in
     * the class and numbers each asker's last name as Q1, Q2 and so on, so askers stay distinct.
     */
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
        private var questions = 0
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Replaced by every startAs. Reading it before the first startAs throws, so a test must open a
     * screen before it uses any view or nav helper.
     */
    private lateinit var activity: MyZZActivity

    @Before
    fun start() = startAndroid(app)

    // ---------------------------------------------------------------- question comments

    @Test
    fun commentReplyLikeLikersAndDeleteBetweenTwoJudges() {
        // Both users are judges of the one question, so it shows on each one's pending list and
        // both can reach its comments from there.
        val first = TestServer.newUser("Ann", "First")
        val second = TestServer.newUser("Ben", "Second")
        val q = newQuestion(first, second)

        openCommentsFromMyZZ(first, q)
        // The count label has two spaces between the number and the word, and these assertions
        // depend on that exact text.
        assertEquals("0  Comments", text(R.id.tvCommentCount))
        post("Which one is better?")
        // post only sends the text; the row appears after the server answers, hence the wait.
        waitUntil { rows().size == 1 }
        assertEquals("1  Comments", text(R.id.tvCommentCount))
        assertEquals("Which one is better?", rows()[0].text(R.id.comment))
        assertEquals(first.username, rows()[0].text(R.id.tvName))

        // Reopening as the second user builds a new activity, so the rows come from the server and
        // not from the first user's screen.
        openCommentsFromMyZZ(second, q)
        // The reply icon puts the target comment's text after an "@" in the reply label, and the
        // next post becomes a reply to that row.
        rows()[0].findViewById<View>(R.id.comment_reply).performClick()
        assertEquals("@Which one is better?", text(R.id.replyname))
        post("The second one")
        // A reply lands in the row's nested Rvcommentchild list rather than as a second top-level
        // row, and sending it hides the reply label.
        waitUntil { replies(rows()[0]).size == 1 }
        assertEquals(View.GONE, screen().findViewById<View>(R.id.replyname).visibility)
        rows()[0].findViewById<View>(R.id.btnLike).performClick()
        waitUntil { rows()[0].text(R.id.likecount) == "1" }
        assertTrue(liked(rows()[0]))

        openCommentsFromMyZZ(first, q)
        val row = rows()[0]
        // The count includes replies: one comment plus one reply gives 2, while there is only one
        // top-level row.
        assertEquals("2  Comments", text(R.id.tvCommentCount))
        assertEquals("The second one", replies(row)[0].text(R.id.comment))
        assertEquals(second.username, replies(row)[0].text(R.id.tvName))
        assertEquals("1", row.text(R.id.likecount))
        // The like belongs to the second user, so the first user sees the count 1 but not the
        // filled heart.
        assertTrue(!liked(row))
        row.findViewById<View>(R.id.likecount).performClick()
        // Tapping the count opens the likers destination; the wait also covers the likers list
        // loading its single row.
        waitUntil { nav().currentDestination!!.id == R.id.like && screen().findViewById<RecyclerView>(R.id.Rvlike).childCount == 1 }
        assertEquals("1 Likes", text(R.id.tvLikesCount))
        assertEquals(second.username, likers()[0].text(R.id.tvName))
        click(R.id.btnBack)
        waitUntil { nav().currentDestination!!.id == R.id.comment2 && rows().size == 1 }

        // A long click on a row shows the delete bar. Deleting the top comment removes the row
        // together with its reply, and the server count drops from 2 to 0.
        rows()[0].findViewById<View>(R.id.cons1).performLongClick()
        assertEquals(View.VISIBLE, screen().findViewById<View>(R.id.chatdel).visibility)
        click(R.id.deleticon)
        waitUntil { rows().isEmpty() }
        assertEquals(View.GONE, screen().findViewById<View>(R.id.chatdel).visibility)
        assertEquals(0, serverComments(first, q).getInt("comments_count"))
        // The toolbar title leads back to My ZZ, whose pending row now shows the question's
        // comment count of 0.
        click(R.id.toolbarTitle)
        waitUntil { nav().currentDestination!!.id == R.id.myZZMainTabFragment2 && pendingRows().isNotEmpty() }
        assertEquals("0", pendingRows()[0].text(R.id.comment))
    }

    @Test
    fun anEmptyCommentIsNotSentAndTheReplyLabelCancels() {
        val user = TestServer.newUser()
        val q = newQuestion(user)
        // The first comment is saved directly on the server, so the screen opens with one row
        // already present.
        TestServer.post("api/question/comment/save/", "api_key" to user.apiKey, "question_id" to q, "comment" to "First")
        openComments(user, q)
        // With the field empty, the send button only shows a toast and posts nothing.
        click(R.id.comment_send_btn)
        assertEquals(app.getString(R.string.please_enter_comment), ShadowToast.getTextOfLatestToast())

        rows()[0].findViewById<View>(R.id.comment_reply).performClick()
        assertEquals(View.VISIBLE, screen().findViewById<View>(R.id.replyname).visibility)
        // The cross clears the reply target as well as hiding the label, so the next post is a new
        // top-level comment.
        click(R.id.crossreplyname)
        assertEquals(View.GONE, screen().findViewById<View>(R.id.replyname).visibility)
        post("Second")
        // New comments are listed first, so "Second" at index 0 pushes "First" to index 1.
        waitUntil { rows().size == 2 }
        assertEquals("Second", rows()[0].text(R.id.comment))   // a new comment, not a reply
        assertEquals(0, replies(rows()[1]).size)
        assertEquals(2, serverComments(user, q).getInt("comments_count"))
    }

    @Test
    fun aCommentSentAfterCancellingTheDeleteBarIsTopLevel() {
        val user = TestServer.newUser()
        val q = newQuestion(user)
        TestServer.post("api/question/comment/save/", "api_key" to user.apiKey, "question_id" to q, "comment" to "First")
        openComments(user, q)
        // The long click selects the row. After the cross hides the bar, the server list is read
        // to show that this selection did not turn the next post into a reply.
        rows()[0].findViewById<View>(R.id.cons1).performLongClick()
        assertEquals(View.VISIBLE, screen().findViewById<View>(R.id.chatdel).visibility)
        click(R.id.crossbtn)
        assertEquals(View.GONE, screen().findViewById<View>(R.id.chatdel).visibility)
        post("fresh")
        // The wait is on the server count rather than on rows, since what is checked is how the
        // comment was stored.
        waitUntil { serverComments(user, q).getInt("comments_count") == 2 }
        val list = serverComments(user, q).getJSONArray("comments_list")
        assertEquals(2, list.length())   // "fresh" is not a reply to "First"
        assertEquals("fresh", list.getJSONObject(0).getString("comment"))
        assertEquals(0, list.getJSONObject(1).getJSONArray("reply").length())
    }

    @Test
    fun deletingAnotherUsersCommentIsRefused() {
        val author = TestServer.newUser()
        val other = TestServer.newUser()
        val q = newQuestion(author)
        TestServer.post("api/question/comment/save/", "api_key" to author.apiKey, "question_id" to q, "comment" to "Mine")
        // The viewer is not the author. The wait keys on the refusal toast, and then the row and
        // the server count are checked to be unchanged.
        openComments(other, q)
        rows()[0].findViewById<View>(R.id.cons1).performLongClick()
        click(R.id.deleticon)
        waitUntil { ShadowToast.getTextOfLatestToast() == "You can delete only your own comments" }
        assertEquals(1, rows().size)
        assertEquals(1, serverComments(author, q).getInt("comments_count"))
    }

    @Test
    fun likingAgainTakesTheLikeBack() {
        val user = TestServer.newUser()
        val q = newQuestion(user)
        TestServer.post("api/question/comment/save/", "api_key" to user.apiKey, "question_id" to q, "comment" to "Like me")
        openComments(user, q)
        rows()[0].findViewById<View>(R.id.btnLike).performClick()
        waitUntil { rows()[0].text(R.id.likecount) == "1" }
        assertTrue(liked(rows()[0]))
        rows()[0].findViewById<View>(R.id.btnLike).performClick()
        // Unliking back to zero hides the count view instead of showing "0", so the wait checks
        // its visibility.
        waitUntil { rows()[0].findViewById<View>(R.id.likecount).visibility == View.GONE }
        assertTrue(!liked(rows()[0]))
        assertEquals(0, serverComments(user, q).getJSONArray("comments_list").getJSONObject(0).getInt("likes_count"))
    }

    // ---------------------------------------------------------------- answer comments

    @Test
    fun answerCommentsArePostedRepliedAndLikedAsAnswerComments() {
        val user = TestServer.newUser()
        val judge = TestServer.newUser()
        val q = newQuestion(judge)
        val ans = answer(judge, q)
        // Type "1" with the answer id opens the comments of that answer rather than those of the
        // question.
        openComments(user, q, "1", ans)
        post("On the answer")
        waitUntil { rows().size == 1 }
        assertEquals("1  Comments", text(R.id.tvCommentCount))
        rows()[0].findViewById<View>(R.id.comment_reply).performClick()
        post("A reply")
        // The reply is checked to stay nested under the one answer comment, not added as a second
        // row.
        waitUntil { rows().size == 1 && replies(rows()[0]).size == 1 }
        rows()[0].findViewById<View>(R.id.btnLike).performClick()
        waitUntil { rows()[0].text(R.id.likecount) == "1" }
        val id = serverAnswerComments(user, q, ans).getJSONArray("comments_list").getJSONObject(0).getInt("id")
        // The likers of an answer comment are read with list_type 3 and the comment's id, and they
        // report one liker.
        val likers = TestServer.post("api/likes/list/", "api_key" to user.apiKey, "id" to id.toString(), "list_type" to "3")
        assertEquals(1, likers.getJSONObject("data").getInt("count"))
        // The question's own list stays at zero, so answer comments are stored apart from question
        // comments.
        assertEquals(0, serverComments(user, q).getInt("comments_count"))   // not on the question

        // Deleting through the screen is checked on the answer comments list only.
        rows()[0].findViewById<View>(R.id.cons1).performLongClick()
        click(R.id.deleticon)
        waitUntil { serverAnswerComments(user, q, ans).getInt("comments_count") == 0 }
    }

    // ---------------------------------------------------------------- likers

    @Test
    fun followingALikerShowsFollowing() {
        val user = TestServer.newUser()
        val liker = TestServer.newUser()
        val q = newQuestion(user)
        // The save response returns the question's comments list. The new comment is its first
        // entry, and its id is used for the like and for the likers.
        val id = TestServer.post("api/question/comment/save/", "api_key" to user.apiKey, "question_id" to q, "comment" to "Hi")
            .getJSONObject("data").getJSONArray("comments_list").getJSONObject(0).getString("id")
        // The liker's like is saved directly on the server with like_type 1, so the likers screen
        // opens with one row.
        TestServer.post("api/like/save/", "api_key" to liker.apiKey, "id" to id, "like_type" to "1", "like_status" to "1")
        openLikers(user, id, "1")
        val follow = likers()[0].findViewById<TextView>(R.id.btnFollow)
        follow.performClick()
        // The button text changes after the server answers, and the server's likers list then
        // reports is_follow for that row.
        waitUntil { follow.text == "Following" }
        val row = TestServer.post("api/likes/list/", "api_key" to user.apiKey, "id" to id, "list_type" to "1")
            .getJSONObject("data").getJSONArray("result").getJSONObject(0)
        assertTrue(row.getBoolean("is_follow"))
    }

    @Test
    fun likerAvatarsOpenMyProfileOrTheOtherUsersButNotADeletedUsers() {
        val user = TestServer.newUser()
        val liker = TestServer.newUser()
        val q = newQuestion(user)
        val id = TestServer.post("api/question/comment/save/", "api_key" to user.apiKey, "question_id" to q, "comment" to "Hi")
            .getJSONObject("data").getJSONArray("comments_list").getJSONObject(0).getString("id")
        // Both the owner and the other user like the comment, giving two likers, so each tap can
        // pick its row by name.
        for (u in listOf(user, liker)) {
            TestServer.post("api/like/save/", "api_key" to u.apiKey, "id" to id, "like_type" to "1", "like_status" to "1")
        }
        openLikers(user, id, "1")
        assertEquals("2 Likes", text(R.id.tvLikesCount))
        // The owner's own avatar leads to the own profile destination, not to OtherProfile.
        liker(user).findViewById<View>(R.id.circleImageView).performClick()
        idle()
        assertEquals(R.id.profileFragment2, nav().currentDestination!!.id)

        openLikers(user, id, "1")
        liker(liker).findViewById<View>(R.id.circleImageView).performClick()
        idle()
        assertEquals(R.id.OtherProfile, nav().currentDestination!!.id)
        // OtherProfile receives its arguments as strings: the liker's id, "false" for isfollow
        // because the owner does not follow the liker, and "24" for from.
        val args = nav().currentBackStackEntry!!.arguments!!
        assertEquals(liker.id, args.getString("id"))
        assertEquals("false", args.getString("isfollow"))
        assertEquals("24", args.getString("from"))

        // Marking the liker deleted renames their row on the next load, and tapping that avatar
        // leaves the likers screen in place.
        TestServer.post("api/user/profile/update/", "api_key" to liker.apiKey, "is_deleted" to "1")
        openLikers(user, id, "1")
        val deleted = likers().single { it.text(R.id.tvName) == "TelviLio User" }
        deleted.findViewById<View>(R.id.circleImageView).performClick()
        idle()
        assertEquals(R.id.like, nav().currentDestination!!.id)
    }

    @Test
    fun profileLikersAreListedForMyProfileAndAnotherUsers() {
        val user = TestServer.newUser()
        val fan = TestServer.newUser()
        // The fan likes the user's profile through like_type 5 with the user's id, so no question
        // is involved.
        TestServer.post("api/like/save/", "api_key" to fan.apiKey, "id" to user.id, "like_type" to "5", "like_status" to "1")

        // For the own profile the screen gets "profiles" as id and "5" as type. The row shows a
        // fixed caption and the relative time of a like only seconds old.
        openLikers(user, "profiles", "5")
        assertEquals("1 Likes", text(R.id.tvLikesCount))
        assertEquals(fan.username, likers()[0].text(R.id.tvName))
        assertEquals("Like your post ", likers()[0].text(R.id.tvNamelike))
        assertEquals("Just now", likers()[0].text(R.id.rank_name))

        // For another user's profile, the id slot holds "otherProfile" and the type slot holds
        // that profile's user id.
        openLikers(fan, "otherProfile", user.id)
        assertEquals("1 Likes", text(R.id.tvLikesCount))
        assertEquals(fan.username, likers()[0].text(R.id.tvName))
        // On this screen the toolbar title leads to the Ask destination.
        click(R.id.toolbarTitle)
        assertEquals(R.id.askFragment2, nav().currentDestination!!.id)
    }

    // ---------------------------------------------------------------- helpers

    /** A question asked (by a new user with credits) of the judges; its id. */
    private fun newQuestion(vararg judges: TestUser): String {
        // Each call makes a new asker with its own numbered last name and gives it 1000 credits
        // before saving. The question is posted with the judges' ids joined by commas.
        val asker = TestServer.newUser("Asker", "Q${++questions}")
        TestServer.setWallet(asker, credits = 1000)
        val answer = TestServer.post("api/question/save/", "api_key" to asker.apiKey, "question" to "Red or blue?",
            "question_for" to "0", "is_submitted" to "1", "user_ids" to judges.joinToString(",") { it.id },
            "options" to """[{"option_no":1,"option_text":"Red"},{"option_no":2,"option_text":"Blue"}]""")
        // The server's msg is the failure message, so a refused save shows why; error 0 is taken
        // as success.
        assertEquals(answer.getString("msg"), 0, answer.getInt("error"))
        return answer.getJSONObject("data").getJSONObject("questions_detail").getString("id")
    }

    /** The judge's answer (the first option) to question q; its id. */
    private fun answer(judge: TestUser, q: String): String {
        // The question's detail gives its options, and the judge answers with the first option's
        // id.
        val option = TestServer.post("api/question/detail/", "api_key" to judge.apiKey, "question_id" to q)
            .getJSONObject("data").getJSONObject("questions_detail").getJSONArray("option").getJSONObject(0).getString("id")
        val answer = TestServer.post("api/answer/save/", "api_key" to judge.apiKey, "question_id" to q, "option_id" to option)
        assertEquals(answer.getString("msg"), 0, answer.getInt("error"))
        return answer.getJSONObject("data").getString("id")
    }

    /** MyZZActivity signed in as user, on My ZZ's pending list, then question q's comment icon there. */
    private fun openCommentsFromMyZZ(user: TestUser, q: String) {
        startAs(user)
        nav().navigate(R.id.myZZMainTabFragment2, bundleOf("from" to "pending"))
        // The list loads from the server, so the helper waits for rows before reading the first
        // one.
        waitUntil { pendingRows().isNotEmpty() }
        assertEquals("Red or blue?", pendingRows()[0].text(R.id.tvQuestion))
        pendingRows()[0].findViewById<View>(R.id.commenticon).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.comment2 && screen().findViewById<RecyclerView>(R.id.RvComment).adapter != null }
        // Every question here has the same text, so only the quesid argument proves that the
        // opened comments belong to q.
        assertEquals(q, CommentArgs.fromBundle(nav().currentBackStackEntry!!.arguments!!).quesid)
    }

    /** The rows of My ZZ's pending tab. */
    private fun pendingRows(): List<View> = children(screen().findViewById(R.id.recycler_view))

    /** MyZZActivity signed in as user, on the comment screen of question q (or of its answer ans). */
    private fun openComments(user: TestUser, q: String, type: String = "0", ans: String = "") {
        startAs(user)
        // type "0" with an empty ans are the question defaults; the answer test passes "1" and an
        // answer id.
        nav().navigate(R.id.comment2, CommentArgs.Builder(q, type, ans).build().toBundle())
        // The adapter being set is the signal that the screen has loaded.
        waitUntil { screen().findViewById<RecyclerView>(R.id.RvComment).adapter != null }
        assertEquals("Comment", text(R.id.toolbarTitle))
    }

    private fun openLikers(user: TestUser, id: String, type: String) {
        startAs(user)
        nav().navigate(R.id.like, LikeArgs.Builder(id, type).build().toBundle())
        waitUntil { screen().findViewById<RecyclerView>(R.id.Rvlike).adapter != null }
        // The extra idle lets the likers list lay out its rows after the adapter is set, so
        // likers() sees them.
        idle()
        assertEquals("Likes", text(R.id.toolbarTitle))
    }

    private fun startAs(user: TestUser) {
        // Sign-in runs before the activity is built, so the new activity starts as this user; each
        // call replaces activity.
        signIn(app, user)
        activity = Robolectric.buildActivity(MyZZActivity::class.java).setup().get()
        idle()
    }

    private fun post(text: String) {
        // Sets the field and then taps send without waiting; callers wait for the server's answer
        // themselves.
        screen().findViewById<EditText>(R.id.comment_text).setText(text)
        tap(screen().findViewById(R.id.comment_send_btn))
    }

    /**
     * Reads the question's comments straight from the server with the user's key, apart from the
     * screen.
     */
    private fun serverComments(user: TestUser, q: String): JSONObject =
        TestServer.post("api/question/comments/list/", "api_key" to user.apiKey, "question_id" to q).getJSONObject("data")

    private fun serverAnswerComments(user: TestUser, q: String, ans: String): JSONObject =
        TestServer.post("api/answer/comments/list/", "api_key" to user.apiKey, "question_id" to q, "answer_id" to ans)
            .getJSONObject("data")

    /**
     * These lists give only the children the RecyclerView has laid out, not every adapter item.
     */
    private fun rows(): List<View> = children(screen().findViewById(R.id.RvComment))
    private fun replies(row: View): List<View> = children(row.findViewById(R.id.Rvcommentchild))
    private fun likers(): List<View> = children(screen().findViewById(R.id.Rvlike))
    /**
     * single fails if no row, or more than one row, shows that username.
     */
    private fun liker(user: TestUser): View = likers().single { it.text(R.id.tvName) == user.username }
    private fun children(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /** Whether the row's like button shows the liked heart. */
    private fun liked(row: View): Boolean {
        // Drawables are compared by constantState. A drawable other than the two known hearts
        // fails the first assertion instead of reading as not liked.
        val heart = row.findViewById<ImageView>(R.id.btnLike).drawable.constantState
        assertTrue(heart == activity.getDrawable(R.drawable.heart)!!.constantState || heart == activity.getDrawable(R.drawable.heart_btn)!!.constantState)
        return heart == activity.getDrawable(R.drawable.heart)!!.constantState
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun text(id: Int) = screen().text(id)

    private fun nav(): NavController = activity.findNavController(R.id.homeContainer)

    /** The view of the fragment the main graph shows now. */
    private fun screen(): View {
        // The nav host fragment's primaryNavigationFragment is the current destination;
        // requireView throws if its view is not created yet.
        val host = activity.supportFragmentManager.findFragmentById(R.id.homeContainer)!!
        return host.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    private fun click(id: Int) {
        // Idling the main looper once is enough for local UI changes but not for a server answer.
        screen().findViewById<View>(id).performClick()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper and the server's answer (on OkHttp's threads) run until done is true. */
    private fun waitUntil(done: () -> Boolean) {
        // Polls every 50 ms for up to 10 seconds, about 200 rounds. The looper is idled before
        // each check so that posted UI work is seen, and on timeout the failure message carries
        // the latest toast.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out; latest toast: ${ShadowToast.getTextOfLatestToast()}" }
            Thread.sleep(50)
        }
    }
}
