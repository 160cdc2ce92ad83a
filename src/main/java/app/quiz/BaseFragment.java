/*
 * Empty abstract Fragment base that AboutFragment extends. It adds no members.
 */
package app.quiz;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
}
