package com.velviria.ghostphone

import android.app.Activity
import android.os.Bundle
import com.velviria.ghostphone.fragments.PhoneInfoFragment

class MainActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets its fragment back from the fragment manager.
        if(savedInstanceState == null){
            // android.R.id.content is the activity's own content frame, so no layout is set first.
            fragmentManager.beginTransaction().add(android.R.id.content, PhoneInfoFragment()).commit()
        }
    }
}
