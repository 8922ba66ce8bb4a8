package app.binding.singleton

import androidx.fragment.app.Fragment

/**
 * The menu page whose buttons open the exit sheet ([ShowSheetAction]) and check their host activity
 * ([FragmentClickListener]).
 */
open class MenuFragment : Fragment()
