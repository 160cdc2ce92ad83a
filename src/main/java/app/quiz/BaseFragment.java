package app.quiz;

import androidx.fragment.app.q_2;

/**
 * Common parent for the quiz fragments. It adds no members of its own.
 */
public abstract class BaseFragment extends q_2 {
}
