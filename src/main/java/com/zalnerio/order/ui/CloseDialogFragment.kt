/*
 * Shows a confirmation dialog, without a title bar, before the payment screen is left. The close
 * button dismisses the dialog and keeps the payment going. The confirm button ends the hosting
 * CashierDeskActivity.
 */
package com.zalnerio.order.ui

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button

import com.zalnerio.order.R

/**
 * A simple [Fragment] subclass.
 */
class CloseDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.window.setBackgroundDrawable(null)
        // Inflate the layout for this fragment
        var view = inflater.inflate(R.layout.order_dailog_pay, container, false)
        view.findViewById<Button>(R.id.close).setOnClickListener{
            dismiss()
        }
        view.findViewById<Button>(R.id.confirm).setOnClickListener{
            (context as CashierDeskActivity).finishPay()
        }
        return view
    }


}
