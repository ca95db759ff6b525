/*
 * Drives the Ask screen's random-question flows end to end under Robolectric, against a local test
 * server. Each test signs in a new user through open or openJoint, taps views on the current
 * navigation destination, and feeds picker results back to the activity. It then checks both what
 * the screen shows and what the server stored. Main-thread work only moves forward through idle,
 * layOut and the waitUntil/waitFor helpers, so a test must call one of them after any tap whose
 * effect it reads. The activity, controller and user fields are set by open and read by every
 * helper.
 */
package com.telvilio.android

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.telvilio.android.ui.my_zz.activity.MyZZActivity
import com.telvilio.android.ui.question.fragments.AllQuestionsFragment
import com.telvilio.android.ui.question.fragments.JointMainTabFragment
import com.telvilio.android.ui.question.fragments.JointMeQuestionsFragment
import com.telvilio.android.ui.question.fragments.QuestionMainTabFragment
import com.telvilio.android.ui.random.RandomJointQuestion
import com.telvilio.android.ui.random.Random_main
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.RandomAccessFile
import java.net.URL
import java.time.Duration

/**
 * Random questions from the Ask screen: write the question and its options, preview them, let the
 * app pick one, publish, and find the question on My Question; the joint random question's tab.
 */
@RunWith(RobolectricTestRunner::class)
class RandomJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    /**
     * Robolectric's application context, used for resources, permissions, and the cache and files
     * directories that the media tests write into.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Assigned by open. leaveWhileTheVideoIsPrepared calls recreate on it, so it must be the
     * controller that built activity.
     */
    private lateinit var controller: ActivityController<MyZZActivity>
    private lateinit var activity: MyZZActivity
    /**
     * A fresh server user per test, so My Question starts empty and checks such as exactly one
     * question hold.
     */
    private lateinit var user: TestUser

    @Before
    fun start() {
        startAndroid(app)
        // Random_main keeps category and privacy in static fields that outlive any activity;
        // clearing them keeps one test's choices from carrying into the next.
        Random_main.mCategoryID = ""
        Random_main.mPrivacy = ""
    }

    // ---------------------------------------------------------------- ask, preview, pick, publish

    @Test
    fun aThreeOptionRandomQuestionIsPreviewedPickedPublishedAndShownOnMyQuestion() {
        open(R.id.btnRandom, R.id.randomQuestionFragment)
        chooseCategory()
        // Adds one option row, so writeQuestion finds a bound row for the third option.
        click(R.id.tvAddMore)
        writeQuestion("Which film tonight?", "Comedy", "Drama", "Western")
        click(R.id.btnNext)
        // Next does not settle within click's single idle, so the test polls for the preview
        // destination instead of asserting at once.
        waitUntil { nav().currentDestination!!.id == R.id.randomQuestionDetailFragment }

        assertEquals("Which film tonight?", text(R.id.tvQuestionTitle))
        assertEquals(listOf("Comedy", "Drama", "Western"), optionTexts())
        // On the preview, Submit reaches the pick screen within click's idle, which is why this is
        // asserted directly.
        click(R.id.btnSubmit)
        assertEquals(R.id.randomQuestionViewFragment, nav().currentDestination!!.id)

        // the first pick is option 1; each try picks one of the three again
        assertEquals(listOf("Comedy"), optionTexts())
        // Thirty tries; after each, exactly one option must be shown (single throws otherwise).
        // All three options are expected to turn up across the tries.
        val picks = (1..30).map { click(R.id.tryBtn); optionTexts().single() }.toSet()
        assertEquals(setOf("Comedy", "Drama", "Western"), picks)
        // The option still shown after the last try is the one that publishing must store.
        val picked = optionTexts().single()

        // The second Submit publishes; the wait ends once navigation reaches the question tabs.
        click(R.id.btnSubmit)
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }

        // Reads the user's questions straight from the server; a fresh user must have exactly one.
        val mine = TestServer.post("api/myquestion/", "api_key" to user.apiKey).getJSONObject("data")
            .getJSONArray("questions_list")
        assertEquals(1, mine.length())
        val id = mine.getJSONObject(0).getString("id")
        val detail = TestServer.post("api/question/detail/", "api_key" to user.apiKey, "question_id" to id)
            .getJSONObject("data").getJSONObject("questions_detail")
        assertEquals("2", detail.getString("question_for"))
        val options = detail.getJSONArray("option")
        // Picks the option whose option_no equals random_assign_option, the number the server
        // recorded as picked; first throws if none matches.
        val chosen = (0 until options.length()).map { options.getJSONObject(it) }
            .first { it.getString("option_no") == detail.getString("random_assign_option") }
        assertEquals(picked, chosen.getString("option_text"))
        // The list fills after navigation. titles returns an empty list until the All Questions
        // page shows its rows, so the wait keeps retrying.
        waitUntil { titles<AllQuestionsFragment>(R.id.questionRV, R.id.tvQuestionTitle) == listOf("Which film tonight?") }
    }

    @Test
    fun nextAgainWithABlankThirdOptionHandsOnOnlyThisAttemptsOptions() {
        open(R.id.btnRandom, R.id.randomQuestionFragment)
        chooseCategory()
        click(R.id.tvAddMore)
        // Two added rows give four option rows for the first attempt.
        click(R.id.tvAddMore)
        writeQuestion("Where to?", "North", "South", "East", "West")
        click(R.id.btnNext)
        waitUntil { nav().currentDestination!!.id == R.id.randomQuestionDetailFragment }
        // Back returns to the editor. Every field is rewritten below, so nothing relies on what
        // the editor kept.
        click(R.id.btnBack)
        waitUntil { nav().currentDestination!!.id == R.id.randomQuestionFragment }

        // Third option blank, fourth "Up": the preview must drop the blank and show only this
        // attempt's three texts, not the four from the first attempt.
        writeQuestion("Where to?", "North", "South", "", "Up")
        click(R.id.btnNext)
        waitUntil { nav().currentDestination!!.id == R.id.randomQuestionDetailFragment }
        assertEquals(listOf("North", "South", "Up"), optionTexts())
    }

    // ---------------------------------------------------------------- what Next refuses

    @Test
    fun nextAsksForTheCategoryTheQuestionAndOption1AndVisibilityCanBePrivate() {
        open(R.id.btnRandom, R.id.randomQuestionFragment)
        // With nothing filled in, the first check Next makes is for the category.
        click(R.id.btnNext)
        assertEquals(app.getString(R.string.please_select_category), ShadowToast.getTextOfLatestToast())
        chooseCategory()
        assertTrue(text(R.id.tvCategory).contains("Category"))

        // The privacy icon opens a dialog; tapping its private row sets the visibility label.
        click(R.id.tvPrivacyimg)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvPrivate).performClick()
        idle()
        assertEquals(app.getString(R.string.Visibility_Private), text(R.id.tvPrivacy))

        // Category set but question empty: Next's second check.
        click(R.id.btnNext)
        assertEquals(app.getString(R.string.please_enter_question), ShadowToast.getTextOfLatestToast())
        writeQuestion("Tea or coffee?")
        click(R.id.btnNext)
        // Question written but no option: the third check, and the screen stays where it is.
        assertEquals(app.getString(R.string.Please_Enter_Option1_option), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.randomQuestionFragment, nav().currentDestination!!.id)
    }

    // ---------------------------------------------------------------- media

    @Test
    fun theQuestionAndOptionImagesGoUpButOnlyThePickedOptionsImage() {
        open(R.id.btnRandom, R.id.randomQuestionFragment)
        chooseCategory()
        // Granting both permissions first means the gallery tap starts a picker rather than a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        writeQuestion("Which view?", "Sea", "Hills")
        // png writes the file; its byte length is later compared with the server's copy.
        val question = png("view", 60, 40)
        click(R.id.btnGallery)
        sheetChoice(R.id.gallery_open)
        // answer skips other started activities up to the document picker and returns the file's
        // URI to it.
        answer(Intent.ACTION_OPEN_DOCUMENT, Intent().setData(Uri.fromFile(question)))
        val rv = screen().findViewById<RecyclerView>(R.id.optionsRV)
        // For rows 0 and 1, each pass lays out first so the row's holder exists, opens its gallery
        // and answers with a 30x30 or a 40x30 PNG; the files are kept for the size checks.
        val pictures = (0..1).map { i ->
            layOut()
            rv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.btnGallery).performClick()
            sheetChoice(R.id.gallery_open)
            png("option$i", 30 + i * 10, 30).also { answer(Intent.ACTION_OPEN_DOCUMENT, Intent().setData(Uri.fromFile(it))) }
        }
        click(R.id.btnNext)
        waitUntil { nav().currentDestination!!.id == R.id.randomQuestionDetailFragment }
        // The first Submit only leaves the preview for the pick screen.
        click(R.id.btnSubmit)

        // the first pick is option 1; try until option 2 is picked, then publish
        while (optionTexts().single() != "Hills") click(R.id.tryBtn)
        // Publishes with "Hills", option 2, as the pick.
        click(R.id.btnSubmit)
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }

        val id = TestServer.post("api/myquestion/", "api_key" to user.apiKey).getJSONObject("data")
            .getJSONArray("questions_list").getJSONObject(0).getString("id")
        val detail = TestServer.post("api/question/detail/", "api_key" to user.apiKey, "question_id" to id)
            .getJSONObject("data").getJSONObject("questions_detail")
        // The downloaded question image must be exactly as long as the picked file.
        assertEquals(question.length().toInt(), URL(detail.getString("image")).readBytes().size)
        val options = detail.getJSONArray("option")
        // "Sea" was not picked, so its stored image is empty.
        assertEquals("", options.getJSONObject(0).getString("image"))
        // The picked option's image matches the length of its file.
        assertEquals(pictures[1].length().toInt(), URL(options.getJSONObject(1).getString("image")).readBytes().size)
    }

    @Test
    fun anOptionsVideoIsCompressedAndGoesUpWhenPicked() {
        open(R.id.btnRandom, R.id.randomQuestionFragment)
        chooseCategory()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // Option 1 is left blank, so it carries only the video chosen below.
        writeQuestion("Which clip?", "", "Second")
        val rv = screen().findViewById<RecyclerView>(R.id.optionsRV)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnVideoType).performClick()
        // The row with id camera_open_video starts an ACTION_GET_CONTENT picker, which answer
        // waits for.
        sheetChoice(R.id.camera_open_video)
        // 3000 bytes counting up and wrapping (toByte turns 128 into -128), so the upload can be
        // compared byte for byte.
        val clip = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        answer(Intent.ACTION_GET_CONTENT, Intent().setData(Uri.fromFile(clip)))
        // the compressor writes its output on the main thread, then hands it to the option
        waitUntil { File(app.filesDir, "videos").listFiles()?.any { it.length() == clip.length() } == true }
        // Once a file with the clip's length exists in the videos folder, no progress dialog may
        // still be showing.
        assertFalse(progressShown())
        click(R.id.btnNext)
        waitUntil { nav().currentDestination!!.id == R.id.randomQuestionDetailFragment }
        // No try is made: the first pick is option 1, so publishing right away sends option 1's
        // video.
        click(R.id.btnSubmit)
        click(R.id.btnSubmit)
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }

        val id = TestServer.post("api/myquestion/", "api_key" to user.apiKey).getJSONObject("data")
            .getJSONArray("questions_list").getJSONObject(0).getString("id")
        val option = detail(id).getJSONArray("option").getJSONObject(0)
        // The stored video must equal the clip byte for byte.
        assertEquals(clip.readBytes().toList(), URL(option.getString("video")).readBytes().toList())
    }

    @Test
    fun aVideoOverTheSizeLimitIsRefused() {
        open(R.id.btnRandom, R.id.randomQuestionFragment)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val rv = screen().findViewById<RecyclerView>(R.id.optionsRV)
        // Lays out the screen so the first row's holder exists before it is looked up.
        layOut()
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnVideoType).performClick()
        sheetChoice(R.id.camera_open_video)
        val big = File(app.cacheDir, "big.mp4")
        // setLength makes a file of 41 × 1024 × 1024 = 42,991,616 bytes without writing its
        // content.
        RandomAccessFile(big, "rw").use { it.setLength(41L * 1024 * 1024) }
        answer(Intent.ACTION_GET_CONTENT, Intent().setData(Uri.fromFile(big)))
        // The app refuses the file with a toast instead of taking it as the option's video.
        assertEquals(app.getString(R.string.please_select_video_less_than_or_equal_to_20mb), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPermissionGrantedFromTheVideoSheetsCameraRowOpensTheRecorder() {
        // No permissions are granted in this test, so the sheet's row has to ask for them.
        open(R.id.btnRandom, R.id.randomQuestionFragment)
        layOut()
        screen().findViewById<RecyclerView>(R.id.optionsRV).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.btnVideoType).performClick()
        sheetChoice(R.id.gallery_open_video)
        // The request the app made, read back from the shadow activity.
        val asked = shadowOf(activity).lastRequestedPermission
        // Robolectric does not answer the request itself: the test grants exactly what was asked,
        // then calls the activity's callback with every result granted.
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        idle()
        // Once permission is granted, the next activity started for a result is the video
        // recorder.
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun leavingTheScreenWhileAPickedVideoIsPreparedOnlyHidesTheProgress() {
        open(R.id.btnRandom, R.id.randomQuestionFragment)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        layOut()
        screen().findViewById<RecyclerView>(R.id.optionsRV).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.btnVideoType).performClick()
        sheetChoice(R.id.camera_open_video)
        leaveWhileTheVideoIsPrepared()
    }

    @Test
    fun theVideoSheetsCameraRowRecordsAndItsGalleryRowPicks() {
        // openJoint has already chosen a category and written the question and option 1.
        val joint = openJoint()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val row = joint.mView.findViewById<RecyclerView>(R.id.optionsRV).findViewHolderForAdapterPosition(0)!!.itemView
        // Each label is paired with the intent action its row must start.
        for ((word, action) in listOf("Camera" to MediaStore.ACTION_VIDEO_CAPTURE, "Gallery" to Intent.ACTION_GET_CONTENT)) {
            row.findViewById<View>(R.id.btnVideoType).performClick()
            idle()
            val found = ArrayList<View>()
            // findViewsWithText collects views in the sheet whose text matches the word; single
            // asserts there is exactly one.
            ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT)
            (found.single().parent as View).performClick()
            idle()
            // The word is the assertion message, so a failure names the row.
            assertEquals(word, action, shadowOf(activity).nextStartedActivityForResult.intent.action)
        }
    }

    // ---------------------------------------------------------------- joint random question

    @Test
    fun aJointRandomQuestionAsksForACategoryThenForAFriendInItsSecondOption() {
        // No category, so the joint screen's category checks can be exercised.
        val joint = openJoint(category = false)
        assertEquals(app.getString(R.string.Random), text(R.id.toolbarTitle))
        val rv = joint.mView.findViewById<RecyclerView>(R.id.optionsRV)
        // The joint screen starts with two option rows.
        assertEquals(2, rv.adapter!!.itemCount)
        // the category blinks red until one is chosen; inviting asks for it
        assertEquals(app.getColor(R.color.liveredcolor), screen().findViewById<TextView>(R.id.tvCategory).currentTextColor)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnInvite).performClick()
        idle()
        assertEquals(app.getString(R.string.please_select_category), ShadowToast.getTextOfLatestToast())
        // The refused invite leaves navigation on random_main.
        assertEquals(R.id.random_main, nav().currentDestination!!.id)
        chooseCategory()
        // Choosing a category leaves no animation on the label.
        assertEquals(null, screen().findViewById<TextView>(R.id.tvCategory).animation)

        joint.mView.findViewById<View>(R.id.btnNext).performClick()
        idle()
        // Next with no friend invited names the option that still needs one, 2, after the message.
        assertEquals(app.getString(R.string.Please_Invite_Friend) + " 2", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.random_main, nav().currentDestination!!.id)
    }

    @Test
    fun aJointOptionsVideoLongerThanTwoHoursIsRefused() {
        val joint = openJoint()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        joint.mView.findViewById<RecyclerView>(R.id.optionsRV).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.btnVideoType).performClick()
        sheetChoice(R.id.camera_open_video)
        val clip = File(app.cacheDir, "long.mp4").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        // Skips to the GET_CONTENT picker as answer does, but with no idle afterwards, so the
        // compressor's main-thread work is not run yet.
        var started = shadowOf(activity).nextStartedActivityForResult
        while (started.intent.action != Intent.ACTION_GET_CONTENT) started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(clip)))
        // the two files the app names for the compressor's output, before the compressor runs on the
        // main thread: a player reads 121 minutes from them
        val deadline = System.currentTimeMillis() + 10_000
        // Polls with sleep rather than idle, keeping the main looper still, until two output files
        // exist.
        var outputs = File(app.filesDir, "videos").listFiles()
        while ((outputs?.size ?: 0) < 2) {
            // check throws IllegalStateException if ten seconds pass without both files.
            check(System.currentTimeMillis() < deadline)
            Thread.sleep(20)
            outputs = File(app.filesDir, "videos").listFiles()
        }
        // Gives each output file a duration of 7,260,000 ms, that is 7,260,000 / 60,000 = 121
        // minutes, for the player to read.
        outputs!!.forEach { ShadowMediaMetadataRetriever.addMetadata(it.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "7260000") }
        // waitUntil now idles the main looper, so the compressor runs, the duration is read and
        // the refusal toast appears.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Selected Video size is more than 2 minutes.please select another video." }
        // Neither file named for the refused video is left on disk.
        assertTrue(outputs.none { it.exists() })
    }

    @Test
    fun leavingTheJointScreenWhileAPickedVideoIsPreparedOnlyHidesTheProgress() {
        val joint = openJoint()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        joint.mView.findViewById<RecyclerView>(R.id.optionsRV).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.btnVideoType).performClick()
        sheetChoice(R.id.camera_open_video)
        leaveWhileTheVideoIsPrepared()
    }

    @Test
    fun aJointRandomQuestionsOwnVideoIsCompressedAndGoesUpWithIt() {
        // The friend is created first so it can be followed and invited later.
        val friend = TestServer.newUser("Fred", "Friend")
        val joint = openJoint()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // btnVideoType is looked up on the fragment's own view rather than inside a row, and
        // findViewById returns the first match it finds.
        joint.mView.findViewById<View>(R.id.btnVideoType).performClick()
        sheetChoice(R.id.camera_open_video)
        val clip = File(app.cacheDir, "own.mp4").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        answer(Intent.ACTION_GET_CONTENT, Intent().setData(Uri.fromFile(clip)))
        // Waits for the compressed output before going on to the invite.
        waitUntil { File(app.filesDir, "videos").listFiles()?.any { it.length() == clip.length() } == true }
        // The user follows the friend, so the invite list has a row to tap.
        TestServer.post("api/follow/save/", "api_key" to user.apiKey, "user_id" to friend.id, "follow_type" to "1")
        joint.mView.findViewById<RecyclerView>(R.id.optionsRV).findViewHolderForAdapterPosition(1)!!
            .itemView.findViewById<View>(R.id.btnInvite).performClick()
        // Inviting into option 2 opens the friend list.
        waitUntil { nav().currentDestination!!.id == R.id.zudgeListFragment }
        // The list fills from the server; waitFor retries until it has a row.
        val friends = waitFor { screen().findViewById<RecyclerView>(R.id.zudgeListRV).takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        layOut()
        friends.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.lineLy).performClick()
        // Back on random_main, InviteQuestionId is set once the invite has gone through, and
        // btnNextInvite needs it.
        waitUntil { nav().currentDestination!!.id == R.id.random_main && joint.InviteQuestionId != "" }
        // btnNextInvite publishes the joint question and navigates to the question tabs.
        joint.mView.findViewById<View>(R.id.btnNextInvite).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }
        // The question's own video, read back by id, equals the clip.
        assertEquals(clip.readBytes().toList(), URL(detail(joint.InviteQuestionId).getString("video")).readBytes().toList())
    }

    @Test
    fun aJointOptionsVideoIsCompressedAndGoesUpWithTheQuestion() {
        val friend = TestServer.newUser("Fred", "Friend")
        val joint = openJoint()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val rv = joint.mView.findViewById<RecyclerView>(R.id.optionsRV)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnVideoType).performClick()
        sheetChoice(R.id.camera_open_video)
        val clip = File(app.cacheDir, "option.mp4").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        answer(Intent.ACTION_GET_CONTENT, Intent().setData(Uri.fromFile(clip)))
        waitUntil { File(app.filesDir, "videos").listFiles()?.any { it.length() == clip.length() } == true }
        assertFalse(progressShown())
        TestServer.post("api/follow/save/", "api_key" to user.apiKey, "user_id" to friend.id, "follow_type" to "1")
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnInvite).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.zudgeListFragment }
        val friends = waitFor { screen().findViewById<RecyclerView>(R.id.zudgeListRV).takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        layOut()
        friends.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.lineLy).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.random_main && joint.InviteQuestionId != "" }
        joint.mView.findViewById<View>(R.id.btnNextInvite).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }
        val options = detail(joint.InviteQuestionId).getJSONArray("option")
        // single throws unless exactly one option is numbered 1.
        val first = (0 until options.length()).map { options.getJSONObject(it) }.single { it.getString("option_no") == "1" }
        assertEquals(clip.readBytes().toList(), URL(first.getString("video")).readBytes().toList())
    }

    @Test
    fun aPrivateJointRandomQuestionInvitesAFriendIntoOption2AndIsSubmittedToMyQuestion() {
        val joint = openJoint()
        // The joint screen's privacy dialog works like the single-user one's.
        click(R.id.tvPrivacyimg)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvPrivate).performClick()
        idle()
        assertEquals(app.getString(R.string.Visibility_Private), text(R.id.tvPrivacy))
        val friend = TestServer.newUser("Fred", "Friend")
        TestServer.post("api/follow/save/", "api_key" to user.apiKey, "user_id" to friend.id, "follow_type" to "1")
        val rv = joint.mView.findViewById<RecyclerView>(R.id.optionsRV)
        // option 1 also gets a picture
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // The picture goes on row 0, option 1.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnGallery).performClick()
        sheetChoice(R.id.gallery_open)
        val picture = png("beach", 50, 30)
        answer(Intent.ACTION_OPEN_DOCUMENT, Intent().setData(Uri.fromFile(picture)))
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnInvite).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.zudgeListFragment }
        val friends = waitFor { screen().findViewById<RecyclerView>(R.id.zudgeListRV).takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        layOut()
        friends.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.lineLy).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.random_main && joint.InviteQuestionId != "" }
        layOut()
        // After the invite, option 2's row shows the friend's username.
        assertEquals(friend.username, rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tvUserName).text.toString())
        // The publish button for invited questions becomes visible.
        assertEquals(View.VISIBLE, joint.mView.findViewById<View>(R.id.btnNextInvite).visibility)

        joint.mView.findViewById<View>(R.id.btnNextInvite).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }
        val detail = detail(joint.InviteQuestionId)
        // The server's stored submission flag, question_for and privacy values, all compared as
        // strings.
        assertEquals("1", detail.getString("is_submitted"))
        assertEquals("2", detail.getString("question_for"))
        assertEquals("2", detail.getString("privacy"))
        val options = detail.getJSONArray("option")
        // Option owners are sorted by option_no, so the server's order does not matter.
        assertEquals(listOf("1" to user.id, "2" to friend.id), (0 until options.length()).map { options.getJSONObject(it) }
            .map { it.getString("option_no") to it.getJSONObject("user").getString("id") }.sortedBy { it.first })
        // single throws unless exactly one option is numbered 1.
        val first = (0 until options.length()).map { options.getJSONObject(it) }.single { it.getString("option_no") == "1" }
        // Option 1's stored image has the same length as the picked PNG.
        assertEquals(picture.length().toInt(), URL(first.getString("image")).readBytes().size)
        // The Joint Question tab's own list must show the question written by openJoint.
        waitUntil { titles<JointMeQuestionsFragment>(R.id.meQuestionRV, R.id.my_question_title) == listOf("Beach or hills?") }
    }

    @Test
    fun aJointOptionsInviteLinkIsSharedAndRemovingTheOptionDeletesIt() {
        val joint = openJoint()
        // Adds a third option row.
        joint.mView.findViewById<View>(R.id.tvAddMore).performClick()
        idle()
        layOut()
        val rv = joint.mView.findViewById<RecyclerView>(R.id.optionsRV)
        val row = rv.findViewHolderForAdapterPosition(2)!!.itemView
        // Row 2 is option 3; its invite-link button shares a link.
        row.findViewById<View>(R.id.btnInviteLink).performClick()
        // waitFor retries until an ACTION_SEND intent has been started and returns it.
        val shared = waitFor { shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_SEND } }
        val id = joint.InviteQuestionId
        // The shared text must end in "?qid=…%26rand=…%26option=…" (%26 is the URL-encoded '&').
        // Groups 1 to 3 are the question id, the rand key and the option number; if nothing
        // matches, find returns null and !! throws.
        val link = Regex("\\?qid=(\\d+)%26rand=(\\d+)%26option=(\\d+)$").find(shared.getStringExtra(Intent.EXTRA_TEXT)!!)!!.groupValues
        // The link points at this joint question and at option 3.
        assertEquals(listOf(id, "3"), listOf(link[1], link[3]))
        // Sharing the link marks the row as awaiting a friend.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.btn_awaitfriend).visibility)
        // the link's key takes a friend into option 3
        val friend = TestServer.newUser("Fred", "Friend")
        // The friend joins through the server, using the link's rand value as unique_key.
        TestServer.post("api/question/assignuser/", "api_key" to friend.apiKey, "unique_key" to link[2], "type" to "1")
        // The first option the server lists is option 3, now owned by the friend.
        val option = detail(id).getJSONArray("option").getJSONObject(0)
        assertEquals("3" to friend.id, option.getString("option_no") to option.getJSONObject("user").getString("id"))

        // The cross removes the option; the server answers with a toast.
        row.findViewById<View>(R.id.mcrossoption).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Option deleted successfully" }
        // Two rows remain, Add More shows again, and the server no longer lists any option, the
        // friend's included.
        assertEquals(2, rv.adapter!!.itemCount)
        assertEquals(View.VISIBLE, joint.mView.findViewById<View>(R.id.tvAddMore).visibility)
        assertEquals(0, detail(id).getJSONArray("option").length())
    }

    @Test
    fun theInviteLinkOfOption2OfThreeIsOption2s() {
        val joint = openJoint()
        joint.mView.findViewById<View>(R.id.tvAddMore).performClick()
        idle()
        layOut()
        joint.mView.findViewById<RecyclerView>(R.id.optionsRV).findViewHolderForAdapterPosition(1)!!
            .itemView.findViewById<View>(R.id.btnInviteLink).performClick()
        val shared = waitFor { shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_SEND } }
        val link = Regex("\\?qid=(\\d+)%26rand=(\\d+)%26option=(\\d+)$").find(shared.getStringExtra(Intent.EXTRA_TEXT)!!)!!.groupValues
        assertEquals("2", link[3])
        // the link's key takes a friend into option 2
        val friend = TestServer.newUser("Fred", "Friend")
        TestServer.post("api/question/assignuser/", "api_key" to friend.apiKey, "unique_key" to link[2], "type" to "1")
        val option = detail(joint.InviteQuestionId).getJSONArray("option").getJSONObject(0)
        assertEquals("2" to friend.id, option.getString("option_no") to option.getJSONObject("user").getString("id"))
    }

    // ---------------------------------------------------------------- helpers

    /** MyZZActivity signed in as a new user, on the Ask screen; the button leads to the destination. */
    private fun open(button: Int, destination: Int) {
        // Every test calls this once, so each gets its own server user.
        user = TestServer.newUser()
        signIn(app, user)
        // setup runs the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(MyZZActivity::class.java).setup()
        activity = controller.get()
        // Lets the launch work finish before the Ask button is tapped.
        idle()
        activity.findViewById<View>(button).performClick()
        waitUntil { nav().currentDestination!!.id == destination }
    }

    /** The Joint Question tab of Random_main with a category (unless told not), the question and option 1 written. */
    private fun openJoint(category: Boolean = true): RandomJointQuestion {
        // The joint button leads to random_main, whose second tab holds the joint question.
        open(R.id.btnRandomJoint, R.id.random_main)
        if (category) chooseCategory()
        // Tab index 1 is selected, then idle lets its fragment attach.
        screen().findViewById<TabLayout>(R.id.zudgeTabLyt).getTabAt(1)!!.select()
        idle()
        // single fails unless exactly one RandomJointQuestion is attached under Random_main.
        val joint = (fragment() as Random_main).childFragmentManager.fragments.filterIsInstance<RandomJointQuestion>().single()
        // This title is what the private joint test expects on the Joint Question list.
        joint.mView.findViewById<EditText>(R.id.edQuestionText).setText("Beach or hills?")
        layOut()
        joint.mView.findViewById<RecyclerView>(R.id.optionsRV).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<EditText>(R.id.edMessage).setText("Beach")
        return joint
    }

    private fun detail(id: String) = TestServer.post("api/question/detail/", "api_key" to user.apiKey, "question_id" to id)
        .getJSONObject("data").getJSONObject("questions_detail")

    /**
     * A blank ARGB_8888 bitmap written as PNG. PNG is lossless, so the quality argument has no
     * effect; also returns the file itself.
     */
    private fun png(name: String, width: Int, height: Int) = File(app.cacheDir, "$name.png").also { f ->
        f.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Taps a choice of the bottom sheet that was shown last. */
    private fun sheetChoice(id: Int) {
        // Idles first so the sheet the tap opened is showing before getLatestDialog reads it.
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        idle()
    }

    /** Answers the picker (an activity with that action) that the screen started for a result. */
    private fun answer(action: String, data: Intent) {
        // The shadow keeps started activities in order; those with another action are discarded
        // until the wanted one is found.
        var started = shadowOf(activity).nextStartedActivityForResult
        while (started.intent.action != action) started = shadowOf(activity).nextStartedActivityForResult
        // Delivers RESULT_OK with data, then idle lets the screen handle it.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data)
        idle()
    }

    /**
     * Answers the video gallery with a clip and, without running the main thread, waits until the
     * clip is handed to the compressor (which runs there); then recreates the activity, as a
     * rotation does: the old screen's compression ends without crashing and hides the progress.
     */
    private fun leaveWhileTheVideoIsPrepared() {
        // The same counting-byte pattern as the other clips, so its length can be matched in the
        // output folder.
        val clip = File(app.cacheDir, "left.mp4").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        var started = shadowOf(activity).nextStartedActivityForResult
        while (started.intent.action != Intent.ACTION_GET_CONTENT) started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(clip)))
        // The step is a sleep rather than idle, so the main looper stays still while the folder is
        // polled for at least two files.
        waitFor({ Thread.sleep(20) }) { File(app.filesDir, "videos").listFiles()?.takeIf { it.size >= 2 } }
        // A further pause before the activity is torn down.
        Thread.sleep(200)
        // Destroys and rebuilds the activity while the old screen's compression is still waiting
        // on the main thread.
        controller.recreate()
        // idle-based waiting now runs the queued work, until a file with the clip's length
        // appears.
        waitUntil { File(app.filesDir, "videos").listFiles()!!.any { it.length() == clip.length() } }
        assertFalse(progressShown())
    }

    /** Whether the progress dialog (ZZProgressBar's) is showing. */
    private fun progressShown() = ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.pbb_download) != null }

    private fun chooseCategory() {
        click(R.id.tvCategoryimg)
        // The category list may fill after a server answer; waitFor retries until the dialog's
        // list has an adapter.
        val categories = waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.categoryRV)?.takeIf { it.adapter != null } }
        // layOut uses the view's rootView, so this lays out the dialog's window rather than the
        // activity's.
        layOut(categories)
        // Always picks the first category in the list.
        categories.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvTitle).performClick()
        idle()
    }

    private fun writeQuestion(question: String, vararg options: String) {
        screen().findViewById<EditText>(R.id.edQuestionText).setText(question)
        val rv = screen().findViewById<RecyclerView>(R.id.optionsRV)
        layOut()
        // Options go to rows by index; each row must already be bound by the layOut above, or !!
        // throws.
        options.forEachIndexed { i, text ->
            rv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<EditText>(R.id.edMessage).setText(text)
        }
    }

    /** The option texts the preview list shows. */
    private fun optionTexts(): List<String> {
        val list = screen().findViewById<RecyclerView>(R.id.optionsRV)
        layOut()
        // With no adapter yet, the count is 0 and the list is empty.
        return (0 until (list.adapter?.itemCount ?: 0)).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvQuestion).text.toString()
        }
    }

    /** The titles on a list of My Question (a tab, or a tab of Joint Question). */
    private inline fun <reified T : Fragment> titles(list: Int, title: Int): List<String> {
        // Before navigation reaches the question tabs this returns an empty list, so callers'
        // waits keep polling.
        val tabs = (fragment() as? QuestionMainTabFragment)?.childFragmentManager?.fragments ?: return emptyList()
        // Searches the main tab pages plus the inner pages of the Joint Question tab.
        val page = (tabs + tabs.filterIsInstance<JointMainTabFragment>().flatMap { it.childFragmentManager.fragments })
            .filterIsInstance<T>().firstOrNull() ?: return emptyList()
        // A hidden list, or one without an adapter, also counts as not ready.
        val rv = page.view?.findViewById<RecyclerView>(list)?.takeIf { it.visibility == View.VISIBLE && it.adapter != null } ?: return emptyList()
        layOut()
        return (0 until rv.adapter!!.itemCount).map {
            // For a row with no holder, ?.text gives null and toString turns it into "null", so
            // the result differs from the expected titles and the wait goes on.
            rv.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(title)?.text.toString()
        }
    }

    /**
     * The NavController of the activity's home container, used to read the current destination.
     */
    private fun nav(): NavController = activity.findNavController(R.id.homeContainer)

    /**
     * The primary navigation fragment of the nav host's child manager, which is the fragment shown
     * for the current destination.
     */
    private fun fragment(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.homeContainer)!!
        .childFragmentManager.primaryNavigationFragment!!

    private fun screen(): View = fragment().requireView()

    private fun text(id: Int) = screen().findViewById<TextView>(id).text.toString()

    private fun layOut(view: View = activity.window.decorView.rootView) {
        val root = view.rootView
        // Measures the window root at exactly 1080 × 6000 and lays it out, so RecyclerViews bind
        // holders for every row that fits.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 6000)
    }

    private fun click(id: Int) {
        screen().findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Advances the paused main looper by 20 ms and runs whatever falls due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Lets the main looper and the server's answer (on OkHttp's threads) run until done is true. */
    private fun waitUntil(done: () -> Boolean) {
        // Maps false to null, so waitFor keeps trying until done is true.
        waitFor { if (done()) true else null }
    }

    /**
     * Passes idle as the step run between tries, so main-thread work goes on while value is
     * polled.
     */
    private fun <T : Any> waitFor(value: () -> T?): T = waitFor(::idle, value)
}
