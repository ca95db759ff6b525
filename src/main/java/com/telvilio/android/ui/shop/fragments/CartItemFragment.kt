/*
 * Shows the user's cart as a vertical list, lets them change quantities or remove items, and
 * checks out the whole cart. When the view is created it requests the cart. Adapter callbacks then
 * send save requests and recompute the token total from each Cart's subTotal. mArrayList is the
 * shared state: a successful load replaces it, it is handed to the adapter, and checkout
 * serializes it. Each request is collected in lifecycleScope, where Loading, Success and Failure
 * states drive toasts and, for most calls, a progress bar.
 */
package com.telvilio.android.ui.shop.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.shop.adapter.CartListAdapter
import com.telvilio.android.ui.shop.model.CartList.Cart
import com.telvilio.android.ui.shop.viewModel.ShopViewModule
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class CartItemFragment : Hilt_CartItemFragment(), CartListAdapter.OnCartListClickListener {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * but not the fragment itself.
     */
    private val mShopViewModule: ShopViewModule by viewModels()
    /**
     * Starts empty and is replaced, not appended to, when the list request succeeds, so totals and
     * checkout before then see no items.
     */
    var mArrayList :ArrayList<Cart> = ArrayList()

    lateinit var mView: View
    /**
     * Assigned only once a non-empty cart has loaded, so the callbacks that use it depend on that
     * load having happened first.
     */
    lateinit var mCartListAdapter : CartListAdapter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_cart_item, container, false)

        mView.findViewById<TextView>(R.id.toolbarTitle).text = "Cart List"
        mView.findViewById<ImageView>(R.id.searchicon).visibility = View.GONE
        // Tapping the title does the same as the back icon and pops this screen off the back
        // stack.
        mView.findViewById<TextView>(R.id.toolbarTitle).setOnClickListener {
            findNavController().popBackStack()
        }
        mView.findViewById<ImageView>(R.id.btnBack).setOnClickListener{
            findNavController().popBackStack()
        }

        val recyclerView = mView.findViewById<RecyclerView>(R.id.cartRv)

        recyclerView?.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            hasFixedSize()

        }

        // launchWhenStarted delays collecting the response until the fragment's lifecycle reaches
        // STARTED.
        cartItemListApi()

        mView.findViewById<TextView>(R.id.checkoutbutton).setOnClickListener {
            getBuyProduct()
        }

        return mView
    }

    private fun cartItemListApi() {

        lifecycleScope.launchWhenStarted {
            mShopViewModule.getCartList("1", "25").collect {

                when (it) {
                    is ApiState.Success -> {
                        ZZProgressBar.hideProgress()
                        // An error value of 0 marks success in the response body; any other value
                        // shows the server's message instead.
                        if (it.data!!.error == 0) {
                            // With an empty cart, checkout is hidden and no adapter is ever
                            // attached, so mCartListAdapter stays unset.
                            if (it.data!!.data!!.cart_list.isEmpty()) {
                                mView.findViewById<TextView>(R.id.checkoutbutton).visibility = View.GONE
                            } else {
                                mView.findViewById<TextView>(R.id.checkoutbutton).visibility = View.VISIBLE
                                // The cast succeeds only if the returned list really is an
                                // ArrayList; otherwise it throws ClassCastException.
                                mArrayList=it.data!!.data!!.cart_list as ArrayList<Cart>
                                mCartListAdapter = CartListAdapter(requireContext(), mArrayList, this@CartItemFragment)
                                mView.findViewById<RecyclerView>(R.id.cartRv).adapter = mCartListAdapter
                            }

                        } else CommonUtils.showToast(requireContext(), it.data!!.msg)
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
     * Sends either an add or update with product and qty, or a removal when delete_cart_id is
     * non-empty. The progress bar is not shown for this call.
     */
    private fun cartItemSave(product: String, qty: String, delete_cart_id: String) {

        lifecycleScope.launchWhenStarted {
            mShopViewModule.getCartSave(product, qty, delete_cart_id, "1").collect {

                when (it) {
                    is ApiState.Success -> {
                        Log.e("dbnfjkfh", mArrayList.size.toString())
                        if (it.data!!.error == 0) {
                            // An emptied cart sends the user back to the shop
                            if (mArrayList.size==0){
                                findNavController().navigate(R.id.action_cartItemFragment_to_shopFragment2)
                                mView.findViewById<TextView>(R.id.checkoutbutton).visibility = View.GONE
                                mView.findViewById<TextView>(R.id.totalcredits).visibility = View.GONE
                            }else{
                                mView.findViewById<TextView>(R.id.checkoutbutton).visibility = View.VISIBLE
                                mView.findViewById<TextView>(R.id.totalcredits).visibility = View.VISIBLE
                            }

                        }else CommonUtils.showToast(requireContext(), it.data!!.msg)
                    }
                    is ApiState.Failure -> {
                        CommonUtils.showToast(requireContext(), it.msg)
                    }
                    is ApiState.Loading -> {
                    }
                }
            }
        }
    }

    /**
     * Adds up each item's subTotal. For example, subtotals of 10 and 15 give 25, and an empty list
     * gives 0.
     */
    private fun creditsTotal(userArrayList: ArrayList<Cart>): Int {
        var count = 0
        for (i in 0 until userArrayList.size) {
            count += userArrayList[i].subTotal

        }

        return count
    }

    override fun onitemclick(product:Int,qty: Int,
                             delete_cart_id: String, position: Int, userArrayList: ArrayList<Cart>)
    {
        // A non-empty delete id means a removal. The row is dropped and the adapter refreshed
        // before the request is sent, so the list changes without waiting for the server.
        if (!delete_cart_id.equals("")) {
            userArrayList.removeAt(position)
            mCartListAdapter.notifyDataSetChanged()
            cartItemSave("","",delete_cart_id)
        } else {
            // Otherwise product and qty are sent as strings, along with the empty delete id.
            cartItemSave(product.toString(),qty.toString(),delete_cart_id)
        }

        // The label is recomputed from the local list straight away, even if the save later fails.
        mView.findViewById<TextView>(R.id.totalcredits).text ="Total : " + creditsTotal(userArrayList) + " Tokens"
    }

    override fun updatetotal(userArrayList: ArrayList<Cart>) {
        // Rebuilds the total label from mArrayList's subtotals.
        mView.findViewById<TextView>(R.id.totalcredits).text ="Total : " + creditsTotal(mArrayList) + " Tokens"
    }

    private fun getBuyProduct() {

        // Builds one object per cart item. For example, product 7 with qty 2 becomes
        // {"id":7,"qty":2} in the array.
        val j = JSONArray()
        for (i in 0 until mArrayList.size) {
            val obj = JSONObject()
            obj.put("id", mArrayList[i].product.id)
            obj.put("qty", mArrayList[i].qty)
            j.put(obj)
        }

        Log.d("jsonarray", "---" +j)

        lifecycleScope.launchWhenStarted {
            // The whole array goes out as a single string. On success the user is sent back to the
            // shop screen.
            mShopViewModule.getProductBuy(j.toString()).collect {

                when (it) {
                    is ApiState.Success -> {
                        ZZProgressBar.hideProgress()
                        if (it.data!!.error == 0) {
                            CommonUtils.showToast(requireContext(), it.data!!.msg)
                            findNavController().navigate(R.id.action_cartItemFragment_to_shopFragment2)
                        }else CommonUtils.showToast(requireContext(), it.data!!.msg)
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
}
