/*
 * Shows a paged, searchable product list with a cart badge, and reacts to product and gift taps.
 * onCreateView clears a set of stored preference values and, only when a stored API key is
 * present, wires up the toolbar, search field and list scrolling before init starts the first
 * load. Every load goes through getShopList, which collects the view model's flow and either
 * builds a new adapter for the first page or appends to mArrayList and redraws. The shared fields
 * page, searchValue and loading carry paging state between searches, scroll events and responses,
 * and loading blocks a second page request while one is pending.
 */
package com.telvilio.android.ui.shop.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import com.telvilio.android.ui.shop.adapter.ShopsAdapter
import com.telvilio.android.ui.shop.model.GiftListModel.Gift
import com.telvilio.android.ui.shop.model.ProductListmodel.Product
import com.telvilio.android.ui.shop.model.ProductListmodel.ShopListResponse
import com.telvilio.android.ui.shop.viewModel.ShopViewModule

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class ShopFragment : Hilt_ShopFragment(), ShopsAdapter.OnShopClickListener,
    GiftAdapter.OnGiftClickListener, GiftStorageAdapter.OnGiftStorageClickListener {

    lateinit var mView: View
    lateinit var mShopsAdapter: ShopsAdapter
    lateinit var mGiftStorageAdapter: GiftStorageAdapter
    private lateinit var plus: ImageView
    private val mShopViewModule: ShopViewModule by viewModels()
    private lateinit var mPref: ZZPref
    private lateinit var mGiftStoreList: ArrayList<Gift>
    /**
     * True while another page may be requested; the scroll listener clears it and every response,
     * successful or not, sets it back.
     */
    var loading = true
    /**
     * Next page number to request, starting at 1 and advanced by one after each successful load.
     */
    var page = 1
    private var limit = 10
    /**
     * Search text reused by scroll-triggered loads so later pages keep the same filter; any load
     * with isScroll false clears it.
     */
    private var searchValue: String = ""
    /**
     * Backing list handed to ShopsAdapter, so changes made in place here show up after
     * notifyDataSetChanged.
     */
    var mArrayList = ArrayList<Product>()
    /**
     * Cart count from the last successful response; the cart icon opens the cart only when this is
     * non-zero.
     */
    var cartItem = 0
    /**
     * Badge currently attached to the cart icon, kept so it can be detached before a new one is
     * attached.
     */
    private var cartBadge: BadgeDrawable? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = inflater.inflate(R.layout.fragment_shop, container, false)
        mPref = ZZPref(requireContext())
        // These stored values are reset to empty strings every time this view is created, before
        // anything else here reads them.
        mPref.telviLioUserlist = ""
        mPref.telviLio30m = ""
        mPref.telviLio5m = ""
        mPref.selectedTab = ""
        mPref.telviLioUserlist19 = ""
        mPref.telviLio30m19 = ""
        mPref.telviLio5m19 = ""
        mPref.selectedTab19 = ""
        mPref.telviLioUserlist99 = ""
        mPref.telviLio30m99 = ""
        mPref.telviLio5m99 = ""
        mPref.selectedTab99 = ""
        mPref.zurySelectedTab = ""
        val apikey = mPref.getApiKey("api_key"
        )
        // Without a stored API key the view is returned as inflated, with no listeners attached
        // and no load started.
        if (!apikey.isNullOrEmpty()) {
            mView.findViewById<ConstraintLayout>(R.id.shoplay).visibility = View.VISIBLE
            mView.findViewById<TextView>(R.id.toolbarTitle).text =
                "Rewards"
            mView.findViewById<ImageView>(R.id.btnBack).visibility = View.INVISIBLE
            mView.findViewById<ImageView>(R.id.cartItemCount).visibility = View.VISIBLE
            mView.findViewById<ImageView>(R.id.cartItemCount).setOnClickListener {
                if (cartItem != 0) {
                    findNavController().navigate(R.id.action_shopFragment2_to_cartItemFragment)
                }
            }
            // Works in two modes: while the title is showing it leaves the screen, otherwise it
            // closes the search field and brings the title back.
            mView.findViewById<ImageView>(R.id.btnBack).setOnClickListener {

                if ((mView.findViewById(R.id.toolbarTitle) as TextView).visibility == View.VISIBLE) {

                    findNavController().navigateUp()
                } else {

                    mView.findViewById<TextView>(R.id.toolbarTitle).visibility = View.VISIBLE
                    mView.findViewById<EditText>(R.id.searhText).visibility = View.GONE

                }


            }
            mView.findViewById<TextView>(R.id.toolbarTitle).setOnClickListener {
                findNavController().navigateUp()
            }
            // The first tap swaps the title for the search field. A later tap searches for the
            // typed text, or closes the field and reloads the unfiltered list when the text is
            // empty.
            mView.findViewById<ImageView>(R.id.searchicon).setOnClickListener {
                searchValue = mView.findViewById<EditText>(R.id.searhText).text.toString()

                if ((mView.findViewById(R.id.toolbarTitle) as TextView).visibility == View.VISIBLE) {
                    mView.findViewById<EditText>(R.id.searhText).visibility = View.VISIBLE
                    mView.findViewById<TextView>(R.id.toolbarTitle).visibility = View.GONE

                } else {
                    if (mView.findViewById<EditText>(R.id.searhText).text.toString().isNotEmpty()) {

                        // isScroll true keeps searchValue, so the following scroll loads stay
                        // filtered; isSearch true restarts from page 1 with an empty list.
                        getShopList(searchValue, isSearch = true, isScroll = true)
                    } else {
                        mView.findViewById<EditText>(R.id.searhText).visibility = View.GONE
                        mView.findViewById<TextView>(R.id.toolbarTitle).visibility = View.VISIBLE
                        getShopList("", isSearch = false, isScroll = false)
                    }
                }


            }

            // Returns true for every action, so the editor treats all of them as handled, but only
            // the search action triggers a load.
            mView.findViewById<EditText>(R.id.searhText).setOnEditorActionListener() { view, action, keyEvent ->

                if (action == EditorInfo.IME_ACTION_SEARCH) {

                    searchValue = mView.findViewById<EditText>(R.id.searhText).text.toString()

                    mView.findViewById<TextView>(R.id.toolbarTitle).visibility = View.VISIBLE
                    getShopList(searchValue, isSearch = true, isScroll = true)
                }

                true
            }
            mView.findViewById<EditText>(R.id.searhText).addTextChangedListener(object :
                TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Clearing the field reloads page 1 unfiltered: isScroll false wipes searchValue
                // and isSearch true resets page and list.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s!!.isEmpty()) {
                        getShopList("", isSearch = true, isScroll = false)
                    }

                }

            })
            plus = mView.findViewById(R.id.mPencilButton)
            plus.setOnClickListener {
                findNavController().navigate(R.id.askFragment2)
            }
            val manager = LinearLayoutManager(requireContext())
            mView.findViewById<RecyclerView>(R.id.shopRV).layoutManager = manager
            mView.findViewById<RecyclerView>(R.id.shopRV)
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Load the next page once the end of the list is reached
                        if (dy > 0) {
                            val visibleItemCount = manager.childCount
                            val totalItemCount = manager.itemCount
                            val pastVisiblesItems = manager.findFirstVisibleItemPosition()
                            if (loading) {
                                // Example: with 10 items loaded, 6 children visible and the first
                                // visible at position 4, 6 + 4 >= 10, so the next page is
                                // requested.
                                if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                                    // Cleared before the request so further scroll events cannot
                                    // start a duplicate load. It is set back to true once the
                                    // response arrives.
                                    loading = false
                                    getShopList(searchValue, isSearch = false, isScroll = true)
                                }
                            }
                        }

                    }
                })


            init()
        }


        return mView
    }


    /**
     * Requests one page for search and applies the result. page and mArrayList are reset first
     * when isSearch is true, and searchValue is cleared when isScroll is false. Trace: an icon
     * search for "tea" passes isSearch and isScroll as true, so page goes to 1 and the list is
     * emptied. The response then fills the list, a new adapter is set and page becomes 2. The next
     * scroll load asks for page 2 of "tea" and appends to the list.
     */
    fun getShopList(search: String, isSearch: Boolean, isScroll: Boolean) {
        Log.d("loadfrag", "shop")
        if (!isScroll)
            searchValue = ""
        if (isSearch) {
            page = 1
            mArrayList.clear()
        }
        // Each call launches its own collection in the fragment's lifecycle scope, which runs only
        // while the fragment is at least started.
        lifecycleScope.launchWhenStarted {
            mShopViewModule.getShopList(
                search,
                page.toString(),
                limit.toString()
            ).collect {
                when (it) {
                    is ApiState.Loading -> {

                    }
                    is ApiState.Success -> {
                        // A response with error 0 counts as success; any other value shows the
                        // response message instead.
                        if (it.data!!.error == 0) {
                            if (!isScroll)
                                // Non-scroll loads replace the list contents; scroll loads append
                                // to them.
                                mArrayList.clear()
                            mArrayList.addAll(it.data!!.data.product_list)
                            // On the first page a new adapter is created around mArrayList; later
                            // pages only redraw the existing one.
                            if (page < 2) {
                                mShopsAdapter = ShopsAdapter(
                                    mContext = requireContext(),
                                    userArrayList = mArrayList,
                                    listener = this@ShopFragment
                                )
                                mView.findViewById<RecyclerView>(R.id.shopRV).adapter = mShopsAdapter
                            } else {
                                mShopsAdapter.notifyDataSetChanged()
                            }
                            // Advanced only on success, so a page that failed is requested again
                            // on the next scroll that reaches the end.
                            page += 1
                            loading = true
                            // A new badge showing the cart count replaces the previous one on
                            // every successful load.
                            cartBadge?.let {
                                BadgeUtils.detachBadgeDrawable(
                                    it,
                                    mView.findViewById<ImageView>(R.id.cartItemCount)
                                )
                            }
                            val badgeDrawable = BadgeDrawable.create(requireContext())
                            cartBadge = badgeDrawable
                            badgeDrawable.number =
                                it.data!!.data.cart

                            badgeDrawable.isVisible = true
                            badgeDrawable.badgeGravity = Gravity.BOTTOM
                            BadgeUtils.attachBadgeDrawable(
                                badgeDrawable,
                                mView.findViewById<ImageView>(R.id.cartItemCount)
                            )
                            // The icon stays clickable only while the cart holds at least one
                            // item.
                            mView.findViewById<ImageView>(R.id.cartItemCount).isClickable =
                                it.data!!.data.cart > 0
                            cartItem = it.data!!.data.cart
                        } else {
                            loading = true
                            CommonUtils.showToast(requireContext(), it.data!!.msg)
                        }
                    }
                    is ApiState.Failure -> {
                        // Re-enabled on failure so scrolling can retry the same page.
                        loading = true
                        CommonUtils.showToast(requireContext(), it.msg)
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Starts the unfiltered list from page 1 with an empty list; onCreateView calls it once, after
     * the views are wired.
     */
    fun init() {
        mArrayList.clear()
        page = 1
        getShopList("", isSearch = false, isScroll = false)

    }

    /**
     * Opens the product details screen, passing the product id as a string. Any exception thrown
     * while navigating is discarded, so the tap then has no effect.
     */
    override fun onShopClick(id: Int) {
        Log.d("idsss", "--" + id)
        try {
            findNavController().navigate(ShopFragmentDirections.actionShopFragment2ToShopDetailsFragment22(
                id.toString()
            ))
        } catch (e: Exception) {
        }
    }

    /**
     * check true removes the gift from mGiftStoreList and false adds it. The credits text shows
     * the tapped gift's total truncated to an integer, so 12.7 becomes "12", and falls back to "0"
     * once the list is empty. The storage adapter is then redrawn.
     */
    override fun onGiftClick(id: Gift, check: Boolean) {
        if (check) {
            mGiftStoreList.remove(id)
        } else {
            mGiftStoreList.add(id)
        }
        with(Bottomsheet_dialogue) { requireContext().totalcredits() }.text =
            id.total.toInt().toString()
        if (mGiftStoreList.size == 0) {
            with(Bottomsheet_dialogue) { requireContext().totalcredits() }.text = "0"
        }
        mGiftStorageAdapter.notifyDataSetChanged()
    }

    /**
     * Only redraws the storage list; the tapped position is not used.
     */
    override fun onGiftStorageClick(position: Int) {
        mGiftStorageAdapter.notifyDataSetChanged()
    }

    override fun totalupdate(position: String) {

    }


}
