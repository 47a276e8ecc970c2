/*
 * Chains setFragment, which returns the builder, into build for the fragment's component.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentBuilder {
    FragmentBuilder setFragment(Fragment fragment);

    FragmentScopeComponent build();
}
