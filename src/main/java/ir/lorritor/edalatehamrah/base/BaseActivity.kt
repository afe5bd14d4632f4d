package ir.lorritor.edalatehamrah.base

import androidx.appcompat.app.AppCompatActivity

/**
 * The base activity class of the app's activities.
 */
abstract class BaseActivity : AppCompatActivity()
