/*
 * Shows one shop product, fetched by the id passed in the navigation arguments, and lets the user
 * add it to the cart. onCreateView reads the id, wires the buttons and starts getShopDetail. That
 * call collects the view model's detail flow, and on success setData fills the views and stores
 * the product's cart quantity. Pressing add to cart runs getAddToCart, which sends that stored
 * quantity plus one for the same id. So a correct count depends on setData having run first.
 */
package com.telvilio.android.ui.shop.fragments

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.shop.model.ProductDetailModel.Data
import com.telvilio.android.ui.shop.viewModel.ShopViewModule
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt

@AndroidEntryPoint
class ShopDetailsFragment : Hilt_ShopDetailsFragment() {
    /**
     * Inflated once in onCreateView; setData looks up every view through it, so it must run after
     * inflation.
     */
    private lateinit var mView: View
    private val mShopViewModule: ShopViewModule by viewModels()
    private val navArgs by navArgs<ShopDetailsFragmentArgs>()
    /**
     * Product id shared by the detail request and the cart request.
     */
    private var id = ""
    /**
     * This product's quantity already in the cart, taken from the last detail response; before
     * that it is 0.
     */
    private var addToCartCount = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_shop_details, container, false)
        // If reading the argument throws, the exception is swallowed and id keeps its previous
        // value.
        try {
            id = navArgs.from
        } catch (e: Exception) {
        }

        mView.findViewById<TextView>(R.id.detail_back).setOnClickListener {
            findNavController().navigateUp()
        }
        mView.findViewById<ImageView>(R.id.back_btn).setOnClickListener {
            findNavController().navigateUp()
        }
        mView.findViewById<TextView>(R.id.shop_title).setOnClickListener {

        }
        mView.findViewById<TextView>(R.id.shop_token).setOnClickListener {

        }
        // The cart icon's clickability is switched later by setData, from the cart quantity.
        mView.findViewById<ImageView>(R.id.cartItemCount).setOnClickListener {
            findNavController().navigate(R.id.action_shopDetailsFragment2_to_cartItemFragment)
        }
        // The request coroutine is tied to the view's lifecycle owner scope and only collects once
        // the fragment reaches STARTED.
        getShopDetail()
        mView.findViewById<CardView>(R.id.addtocart).setOnClickListener {

            getAddToCart()
        }
        return mView
    }

    private fun getShopDetail() {

        // launchWhenStarted pauses collection whenever the lifecycle drops below STARTED and
        // resumes it on return.
        lifecycleScope.launchWhenStarted {

            mShopViewModule.getProductDetail(id.toString()).collect {
                when (it) {
                    is ApiState.Success -> {
                        ZZProgressBar.hideProgress()
                        // An error code of 0 is treated as success; any other code shows the
                        // server message instead.
                        if (it.data!!.error == 0) {
                            setData(it.data.data)

                        } else {
                            CommonUtils.showToast(requireContext(), it.data!!.msg)
                        }
                    }
                    is ApiState.Failure -> {
                        ZZProgressBar.hideProgress()
                        CommonUtils.showToast(requireContext(), it.msg)
                    }
                    is ApiState.Loading -> {
                        // The progress bar is shown on Loading and hidden on both Success and
                        // Failure.
                        ZZProgressBar.showProgress(requireActivity())
                    }
                }
            }
        }
    }
    private fun getAddToCart() {

        lifecycleScope.launchWhenStarted {

            // The quantity sent is one more than the current cart quantity. For example, cart_qty
            // 2 sends "3".
            mShopViewModule.getCartSave(
                id,
                (addToCartCount + 1).toString(),
                "",
                "1"
            ).collect {
                when (it) {
                    is ApiState.Success -> {
                        ZZProgressBar.hideProgress()
                        if (it.data!!.error == 0) {
                            // On success the screen closes back to the previous destination
                            // instead of refreshing its counts.
                            findNavController().popBackStack()
                            Log.d("checkkart", it.data.data.toString())

                        } else {
                            CommonUtils.showToast(requireContext(), it.data!!.msg)
                        }
                    }
                    is ApiState.Failure -> {
                        ZZProgressBar.hideProgress()
                        CommonUtils.showToast(requireContext(), it.msg)
                    }
                    is ApiState.Loading -> {
                        ZZProgressBar.showProgress(requireActivity())
                    }
                }
            }
        }
    }
    /**
     * Fills the product views from a detail response and updates the cart badge and
     * addToCartCount.
     */
    fun setData(data: Data) {
        mView.findViewById<TextView>(R.id.shop_title).text = data.product_detail.item_id.toString()
        mView.findViewById<TextView>(R.id.shop_desc).text =
            "$" + data.product_detail.desc + " "
        // roundToInt rounds to the nearest whole number, so a price of 12.5 shows as 13 Tokens.
        mView.findViewById<TextView>(R.id.shop_token).text =
            "Price: ${data.product_detail.token_price_per_unit.roundToInt()} Tokens"
        mView.findViewById<TextView>(R.id.shop_credit).text =
            "Price: ${data.product_detail.credit_price_per_unit.roundToInt()} Credits"
        val credit: Int = data.product_detail.credit_price_per_unit.roundToInt()

        // The credit line hides when the rounded credit price is 0. For example, 0.4 rounds to 0
        // and is hidden, while 0.6 shows as 1.
        if (credit == 0) {
            mView.findViewById<TextView>(R.id.shop_credit).visibility = View.GONE
        } else {
            mView.findViewById<TextView>(R.id.shop_credit).visibility = View.VISIBLE
        }

        mView.findViewById<TextView>(R.id.shop_qty).text =
            "Quantity: ${data.product_detail.qty_available}"
        addToCartCount = data.product_detail.cart_qty
        CommonUtils.imageprogressbar(requireContext(), data.product_detail.thumbnail, mView.findViewById(R.id.shopimg))
        // The badge number comes from data.cart, which is separate from this product's cart_qty.
        // The badge is pinned to the bottom of the cart icon.
        val badgeDrawable = BadgeDrawable.create(requireContext())
        badgeDrawable.number = data.cart
        badgeDrawable.isVisible = true
        badgeDrawable.badgeGravity = Gravity.BOTTOM
        BadgeUtils.attachBadgeDrawable(
            badgeDrawable, mView.findViewById<View>(R.id.cartItemCount)
        )
        // The cart icon responds to taps only while this product's cart quantity is above 0.
        mView.findViewById<View>(R.id.cartItemCount).isClickable=addToCartCount>0
    }

}
