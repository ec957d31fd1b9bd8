/*
 * Shows the activity_details layout, which BaseActivity inflates and binds in onCreate.
 */
package net.dalrevio.activity

import net.dalrevio.base.BaseActivity
import net.dalrevio.databinding.ActivityDetailsBinding

class MainActivity : BaseActivity<ActivityDetailsBinding>()
