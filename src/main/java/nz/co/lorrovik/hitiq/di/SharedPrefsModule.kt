/*
 * Opens the private "user_prefs" SharedPreferences file through the given context.
 */
package nz.co.lorrovik.hitiq.di

import android.content.Context
import android.content.SharedPreferences

fun provideSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
}
