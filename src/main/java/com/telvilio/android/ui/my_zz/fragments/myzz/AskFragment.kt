/*
 * Inflates fragment_ask and gives each of its five buttons a click listener. Each listener
 * navigates, through this fragment's NavController, to its own AskFragmentDirections destination.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.telvilio.android.R

/**
 * Start destination of the main graph: the ways to ask a question, one button for each of
 * AskFragmentDirections' actions that takes no arguments.
 */
class AskFragment : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mView: View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        mView = inflater.inflate(R.layout.fragment_ask, container, false)

        mView.findViewById<Button>(R.id.btnZudge).setOnClickListener {
            // findNavController() looks up the hosting NavHostFragment at click time and throws if
            // this fragment has none.
            findNavController().navigate(AskFragmentDirections.actionAskFragment2ToZudgeMainFragment())
        }
        mView.findViewById<Button>(R.id.btnZury).setOnClickListener {
            findNavController().navigate(AskFragmentDirections.actionAskFragment2ToZuryMainFragment())
        }
        mView.findViewById<Button>(R.id.btnRandom).setOnClickListener {
            findNavController().navigate(AskFragmentDirections.actionAskFragment2ToRandomQuestionFragment())
        }
        mView.findViewById<Button>(R.id.btnRandomJoint).setOnClickListener {
            findNavController().navigate(AskFragmentDirections.actionAskFragment2ToRandomMain())
        }
        mView.findViewById<Button>(R.id.btnAskAi).setOnClickListener {
            findNavController().navigate(AskFragmentDirections.actionAskFragment2ToUserChat())
        }
        return mView
    }
}
