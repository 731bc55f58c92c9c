/*
 * Supplies the list of AdRequest objects of a template, and callers walk it in the order returned.
 */
package unnamed;

import java.util.List;

/**
 * The ads of one template, in the order they are asked for.
 */
public interface AdTemplate {
    List<AdRequest> getAdRequests();
}
