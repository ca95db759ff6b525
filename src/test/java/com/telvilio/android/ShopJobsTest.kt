/*
 * Drives the reward shop in MyZZActivity's Shop tab against TestServer: each test signs a user in,
 * opens the tab, acts through the fragment's own views, and then reads the server's cart, product
 * and wallet replies to confirm what was saved. The helpers find the showing fragment through the
 * NavHostFragment at homeContainer, so a view lookup always targets the current destination.
 * Network replies arrive on other threads, so every wait polls through waitUntil, which idles the
 * main looper between checks. A test must call openShop, openCart or set activity itself before
 * nav(), screen() or shop() work.
 */
package com.telvilio.android

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.telvilio.android.ui.my_zz.activity.MyZZActivity
import com.telvilio.android.ui.onboarding.activity.OnBoardingActivity
import com.telvilio.android.ui.shop.adapter.ShopsAdapter
import com.telvilio.android.ui.shop.fragments.ShopFragment
import com.telvilio.android.ui.shop.viewModel.ShopViewModule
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/**
 * The reward shop (products, details, cart, checkout with tokens) and the credit packs, driven
 * from MyZZActivity's Shop tab against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ShopJobsTest {
    /**
     * Starts the server once for the whole class, before any instance exists.
     */
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set by openShop, or directly by the signed-out test. Every helper that reads the screen goes
     * through it.
     */
    private lateinit var activity: MyZZActivity
    /**
     * JUnit makes a new instance for each test, so this starts unset in every test. That lets
     * openShop tell whether the test already made its own user.
     */
    private lateinit var user: TestUser

    /**
     * Runs before every test, ahead of any server call the test makes.
     */
    @Before
    fun start() = startAndroid(app)

    // ---------------------------------------------------------------- the whole purchase

    @Test
    fun findBySearchAddTwiceFromDetailsAndCheckOutWithTokens() {
        openShop(tokens = 200)
        // The first tap only shows the search field, as the next assert checks. The second tap
        // after typing sends the search.
        click(R.id.searchicon)
        assertEquals(View.VISIBLE, screen().findViewById<View>(R.id.searhText).visibility)
        type(R.id.searhText, "mug")
        click(R.id.searchicon)
        waitUntil { titles() == listOf("Coffee Mug") }

        // Each round opens the details again from the filtered list, so the cart gets two separate
        // adds of the same product.
        repeat(2) {
            openProduct("Coffee Mug")
            assertEquals("Price: 30 Tokens", text(R.id.shop_token))
            click(R.id.addtocart)
            waitUntil { nav().currentDestination!!.id == R.id.shopFragment2 }
        }
        // The two adds end up in one cart row with qty 2, so shop().cartItem counts rows rather
        // than units and settles at 1.
        assertEquals(2, cartRows().getJSONObject(0).getInt("qty"))
        waitUntil { shop().cartItem == 1 }

        click(R.id.cartItemCount)
        assertEquals(R.id.cartItemFragment, nav().currentDestination!!.id)
        // 2 × 30 tokens = 60. The total comes from a server reply, so it is awaited rather than
        // read at once.
        waitUntil { text(R.id.totalcredits) == "Total : 60 Tokens" }
        assertEquals("Cart List", text(R.id.toolbarTitle))

        // Checkout spends 60 of the 200 tokens, leaving 140. It empties the cart, and the shop
        // list reloads its first page of ten.
        click(R.id.checkoutbutton)
        waitUntil { nav().currentDestination!!.id == R.id.shopFragment2 }
        assertEquals("Your order has been placed", ShadowToast.getTextOfLatestToast())
        assertEquals(0, cartRows().length())
        assertEquals(140, tokens())
        waitUntil { titles().size == 10 }
        assertEquals(0, shop().cartItem)
    }

    // ---------------------------------------------------------------- browse and search

    @Test
    fun productsLoadPageByPageOnScrollWithTheCartCount() {
        // The user is made before openShop so the cart row saved next exists when the shop loads.
        // openShop keeps this user because it is already set.
        user = TestServer.newUser()
        TestServer.post("api/cart/save/", "api_key" to user.apiKey, "product_id" to "3", "qty" to "1", "pay_type" to "1")
        openShop()
        assertEquals("Rewards", text(R.id.toolbarTitle))
        waitUntil { titles().size == 10 }
        assertEquals("Coffee Mug", titles()[0])
        val row = row(0)
        assertEquals("Price: 30 Tokens", row.findViewById<TextView>(R.id.shop_coin).text.toString())
        assertEquals(View.GONE, row.findViewById<View>(R.id.shop_credits).visibility)
        assertTrue(row.findViewById<TextView>(R.id.shop_qty).text.startsWith("Quantity: "))
        // The one row saved through the server above shows as a cart count of 1.
        assertEquals(1, shop().cartItem)

        // A scroll far past the end reaches the last row. That triggers the next page, which adds
        // two products to the first ten.
        list().scrollBy(0, 100_000)
        waitUntil { titles().size == 12 }
        assertEquals("Signed Poster", titles()[11])
    }

    @Test
    fun clearingTheSearchTextReloadsAllProducts() {
        openShop()
        click(R.id.searchicon)
        type(R.id.searhText, "bottle")
        click(R.id.searchicon)
        waitUntil { titles() == listOf("Water Bottle") }
        // An empty search text alone, with no search tap, brings back the full first page.
        type(R.id.searhText, "")
        waitUntil { titles().size == 10 }
    }

    @Test
    fun theKeyboardsSearchActionListsOnlyMatchingProducts() {
        openShop()
        click(R.id.searchicon)
        type(R.id.searhText, "mug")
        // Sends the IME search action directly, without the search icon's second tap.
        screen().findViewById<EditText>(R.id.searhText).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { titles().isNotEmpty() && titles().all { "mug" in it.lowercase() } }
    }

    @Test
    fun getShopListsReturnsTheFirstPageTheServerSends() {
        openShop()
        waitUntil { titles().size == 10 }
        val firstPage = titles()
        // the details show and hide the progress that getShopLists hides again
        openProduct("Coffee Mug")
        // The view model's own fetch returns the same ids, in the same order, as the first page
        // the list showed.
        assertEquals(firstPage, ViewModelProvider(fragment())[ShopViewModule::class.java].getShopLists().map { it.item_id })
    }

    // ---------------------------------------------------------------- details and cart

    @Test
    fun detailsShowTheProductAndItsCartIconOpensTheCart() {
        openShop()
        // Saved after openShop, so the list's cart count is stale. The details screen still opens
        // a cart that holds this row.
        TestServer.post("api/cart/save/", "api_key" to user.apiKey, "product_id" to "2", "qty" to "1", "pay_type" to "1")
        openProduct("Water Bottle")
        assertEquals("Water Bottle", text(R.id.shop_title))
        // The expected text starts with a literal dollar sign and ends with a space, exactly as
        // the details screen shows it.
        assertEquals("\$A steel bottle that keeps drinks cold ", text(R.id.shop_desc))
        assertEquals("Price: 45 Tokens", text(R.id.shop_token))
        assertEquals("Price: 5 Credits", text(R.id.shop_credit))
        assertEquals(View.VISIBLE, screen().findViewById<View>(R.id.shop_credit).visibility)
        // Compared with the server's qty_available for product 2, so the figure is not fixed in
        // the test.
        assertEquals("Quantity: " + product(2).getInt("qty_available"), text(R.id.shop_qty))

        click(R.id.cartItemCount)
        assertEquals(R.id.cartItemFragment, nav().currentDestination!!.id)
        waitUntil { text(R.id.totalcredits) == "Total : 45 Tokens" }
    }

    @Test
    fun plusAndMinusSaveTheQuantityAndUpdateTheTotal() {
        // Product 1 costs 30 tokens, so 2 units total 60, one plus gives 90, and one minus brings
        // it back to 60.
        openCart(mapOf(1 to 2))
        val row = cartRow(0)
        row.findViewById<View>(R.id.gplus).performClick()
        idle()
        // The total and the count update right after the click. The server's copy is awaited
        // separately below.
        assertEquals("Total : 90 Tokens", text(R.id.totalcredits))
        assertEquals("3", row.findViewById<TextView>(R.id.gcount).text.toString())
        waitUntil { cartRows().getJSONObject(0).getInt("qty") == 3 }
        row.findViewById<View>(R.id.gmin).performClick()
        idle()
        assertEquals("Total : 60 Tokens", text(R.id.totalcredits))
        waitUntil { cartRows().getJSONObject(0).getInt("qty") == 2 }
    }

    @Test
    fun removingItemsSavesEachAndAnEmptiedCartGoesBackToTheShop() {
        // 1 × 30 + 2 × 25 = 80. Removing row 0, product 1 at 30, leaves 50.
        openCart(mapOf(1 to 1, 6 to 2))
        waitUntil { text(R.id.totalcredits) == "Total : 80 Tokens" }
        cartRow(0).findViewById<View>(R.id.crossbtn).performClick()
        idle()
        assertEquals("Total : 50 Tokens", text(R.id.totalcredits))
        // the next tap comes once the app has the first save's reply (it logs the rows left)
        waitUntil { cartRows().length() == 1 && ShadowLog.getLogsForTag("dbnfjkfh").size == 1 }
        assertEquals(R.id.cartItemFragment, nav().currentDestination!!.id)

        cartRow(0).findViewById<View>(R.id.crossbtn).performClick()
        // Removing the last row takes the app back to the shop destination.
        waitUntil { nav().currentDestination!!.id == R.id.shopFragment2 }
        assertEquals(0, cartRows().length())
    }

    // ---------------------------------------------------------------- refusals

    @Test
    fun checkoutWithTooFewTokensShowsTheServersMessageAndKeepsTheCart() {
        // Two units at 80 cost 160 against a wallet of 100, so the server refuses the checkout.
        openCart(mapOf(4 to 2), tokens = 100)
        waitUntil { text(R.id.totalcredits) == "Total : 160 Tokens" }
        click(R.id.checkoutbutton)
        // The toast is the server's own text. The cart and the wallet stay unchanged after the
        // refusal.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Not enough tokens: this order costs 160 tokens and you have 100" }
        assertEquals(R.id.cartItemFragment, nav().currentDestination!!.id)
        assertEquals(2, cartRows().getJSONObject(0).getInt("qty"))
        assertEquals(100, tokens())
    }

    @Test
    fun addingBeyondTheStockShowsTheServersMessage() {
        openShop()
        click(R.id.searchicon)
        type(R.id.searhText, "poster")
        click(R.id.searchicon)
        waitUntil { titles() == listOf("Signed Poster") }
        openProduct("Signed Poster")
        // Only one poster is in stock, so the first add succeeds and the second must be refused.
        assertEquals("Quantity: 1", text(R.id.shop_qty))
        click(R.id.addtocart)
        waitUntil { nav().currentDestination!!.id == R.id.shopFragment2 }
        // After an add the list reloads its full first page. The search is repeated only once that
        // reload is done, so the reload cannot overwrite the filtered list.
        waitUntil { titles().size == 10 }
        click(R.id.searchicon)
        type(R.id.searhText, "poster")
        click(R.id.searchicon)
        waitUntil { titles() == listOf("Signed Poster") }
        openProduct("Signed Poster")
        click(R.id.addtocart)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Only 1 of Signed Poster left in stock" }
        // On refusal the app stays on the details screen, and the cart still holds the single
        // poster.
        assertEquals(R.id.shopDetailsFragment, nav().currentDestination!!.id)
        assertEquals(1, cartRows().getJSONObject(0).getInt("qty"))
    }

    @Test
    fun theCartIconWithAnEmptyCartStaysOnTheShop() {
        openShop()
        waitUntil { titles().size == 10 }
        // With no cart rows the icon is not clickable, and a tap on it leaves the shop destination
        // unchanged.
        assertFalse(screen().findViewById<View>(R.id.cartItemCount).isClickable)
        click(R.id.cartItemCount)
        assertEquals(R.id.shopFragment2, nav().currentDestination!!.id)
    }

    @Test
    fun signedOutTheShopTabOpensOnboarding() {
        // Built without signIn, so no session exists when the tab is tapped.
        activity = Robolectric.buildActivity(MyZZActivity::class.java).setup().get()
        // Drops earlier starts so that the check below sees only what the tab tap launched.
        shadowOf(app).clearNextStartedActivities()
        activity.findViewById<View>(R.id.shopFragment2).performClick()
        idle()
        assertEquals(R.id.shopFragment2, nav().currentDestination!!.id)
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The tab still becomes the destination, but its shop content stays hidden.
        assertEquals(View.GONE, screen().findViewById<View>(R.id.shoplay).visibility)
    }

    // ---------------------------------------------------------------- pencil and credit packs

    @Test
    fun thePencilOpensAsk() {
        openShop()
        click(R.id.mPencilButton)
        assertEquals(R.id.askFragment2, nav().currentDestination!!.id)
    }

    @Test
    fun creditPacksListTheServersPacksAndCloseOrAsk() {
        openShop()
        openCreditPacks()
        // The first of the three packs loaded by openCreditPacks.
        val first = screen().findViewById<RecyclerView>(R.id.buycredRv).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("50 Credits", first.findViewById<TextView>(R.id.tvcredit).text.toString())
        assertEquals("0.99 USD", first.findViewById<TextView>(R.id.tvprice).text.toString())
        // Tapping a pack keeps the packs screen open. The close button and the card each lead back
        // to the shop.
        first.findViewById<View>(R.id.linear1).performClick()
        idle()
        assertEquals(R.id.buyCreditFragment, nav().currentDestination!!.id)
        click(R.id.cross_btn)
        assertEquals(R.id.shopFragment2, nav().currentDestination!!.id)

        openCreditPacks()
        click(R.id.buycreditCv)
        assertEquals(R.id.shopFragment2, nav().currentDestination!!.id)

        openCreditPacks()
        click(R.id.mPencilButton)
        assertEquals(R.id.askFragment2, nav().currentDestination!!.id)
    }

    // ---------------------------------------------------------------- helpers

    /** A new signed-in user (with tokens) on MyZZActivity's Shop tab. */
    private fun openShop(tokens: Int? = null) {
        // Reuses a user the test already made, so carts saved beforehand belong to the one who
        // signs in.
        if (!::user.isInitialized) user = TestServer.newUser()
        if (tokens != null) TestServer.setWallet(user, tokens = tokens)
        signIn(app, user)
        activity = Robolectric.buildActivity(MyZZActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.shopFragment2).performClick()
        idle()
        assertEquals(R.id.shopFragment2, nav().currentDestination!!.id)
        // Waits only for the first products. Tests that need the full page wait for 10 themselves.
        waitUntil { titles().isNotEmpty() }
    }

    /** The shop, with the user's cart set up by the test's own calls (product id to quantity), then the cart icon. */
    private fun openCart(items: Map<Int, Int>, tokens: Int? = null) {
        // Always a new user, so no earlier cart rows add to the expected count.
        user = TestServer.newUser()
        for ((id, qty) in items) {
            TestServer.post("api/cart/save/", "api_key" to user.apiKey, "product_id" to id.toString(), "qty" to qty.toString(), "pay_type" to "1")
        }
        openShop(tokens)
        // cartItem counts rows, so a map of {1→1, 6→2} waits for 2, not 3.
        waitUntil { shop().cartItem == items.size }
        click(R.id.cartItemCount)
        assertEquals(R.id.cartItemFragment, nav().currentDestination!!.id)
        // Waits until the cart list has one row per product saved, before a test reads or taps a
        // row.
        waitUntil { screen().findViewById<RecyclerView>(R.id.cartRv).adapter?.itemCount == items.size }
    }

    /** No line of the app opens the credit packs: the test opens their destination in the graph. */
    private fun openCreditPacks() {
        nav().navigate(R.id.buyCreditFragment)
        idle()
        // The server offers three packs, so their list is complete once three rows are bound.
        waitUntil { screen().findViewById<RecyclerView>(R.id.buycredRv).adapter?.itemCount == 3 }
    }

    /** Taps the product's row in the shop list and waits for its details. */
    private fun openProduct(title: String) {
        waitUntil { title in titles() }
        // The row's select_item view takes the tap. Opening the row by its list index depends on
        // titles() keeping the adapter's order.
        row(titles().indexOf(title)).findViewById<View>(R.id.select_item).performClick()
        idle()
        assertEquals(R.id.shopDetailsFragment, nav().currentDestination!!.id)
        // The destination changes at once, but the title fills in only after the detail request
        // answers.
        waitUntil { text(R.id.shop_title) == title }
    }

    private fun shop() = fragment() as ShopFragment

    private fun list() = screen().findViewById<RecyclerView>(R.id.shopRV)

    /**
     * Returns the list's item_id values, or an empty list while no adapter is set, so a waitUntil
     * can keep polling before the list exists.
     */
    private fun titles(): List<String> =
        (list().adapter as ShopsAdapter?)?.userArrayList?.map { it.item_id } ?: emptyList()

    private fun row(position: Int): View {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list scrolls there and lays out first.
        list().scrollToPosition(position)
        idle()
        return list().findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Has no scroll step, so it works only for rows already on screen. The carts used here stay
     * short.
     */
    private fun cartRow(position: Int): View =
        screen().findViewById<RecyclerView>(R.id.cartRv).findViewHolderForAdapterPosition(position)!!.itemView

    /** What the server holds: the user's cart rows, a product, the user's tokens. */
    private fun cartRows() = TestServer.post("api/cart/list/", "api_key" to user.apiKey, "page" to "1", "limit" to "25")
        .getJSONObject("data").getJSONArray("cart_list")

    /**
     * Reads the product as the server holds it, to compare with what the screen shows.
     */
    private fun product(id: Int): JSONObject = TestServer.post("api/product/detail/", "api_key" to user.apiKey, "id" to id.toString())
        .getJSONObject("data").getJSONObject("product_detail")

    private fun tokens() = TestServer.post("api/gift/list/", "api_key" to user.apiKey).getJSONObject("data").getInt("my_tokens")

    private fun nav(): NavController = activity.findNavController(R.id.homeContainer)

    /**
     * The NavHostFragment's primary navigation fragment is the fragment of the current
     * destination.
     */
    private fun fragment() = activity.supportFragmentManager.findFragmentById(R.id.homeContainer)!!
        .childFragmentManager.primaryNavigationFragment!!

    /** The view of the fragment the main graph shows now. */
    private fun screen(): View = fragment().requireView()

    private fun text(id: Int) = screen().findViewById<TextView>(id).text.toString()

    private fun type(id: Int, text: String) = screen().findViewById<EditText>(id).setText(text)

    private fun click(id: Int) {
        screen().findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Runs every task queued on the main looper, including the replies that background threads
     * have posted there.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper and the server's answer (on OkHttp's threads) run until done is true. */
    private fun waitUntil(done: () -> Boolean) {
        // Allows ten seconds. On timeout the error carries the latest toast, which often holds the
        // server's refusal.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out; latest toast: ${ShadowToast.getTextOfLatestToast()}" }
            // The pause gives the network threads time to post their replies before the next idle.
            Thread.sleep(50)
        }
    }
}
