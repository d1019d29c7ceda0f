package com.didi.sdk.tools.widgets.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** The app's vertical linear layout manager for lists. */
open class KfLinearLayoutManager(context: Context) : LinearLayoutManager(context)
