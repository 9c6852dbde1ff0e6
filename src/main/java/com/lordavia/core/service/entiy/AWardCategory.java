/*
 * Groups other awards; when the roller's odds-0 fallback lands on this entry, one of its members
 * is picked uniformly in its place.
 */
package com.lordavia.core.service.entiy;

import java.util.ArrayList;
import java.util.List;

public class AWardCategory extends Award {
    private final List<Award> awards = new ArrayList<>();

    public AWardCategory(int iconRes, int labelRes, int odds) {
        super(iconRes, labelRes, odds);
    }

    public void addAward(Award award) {
        awards.add(award);
    }

    public List<Award> getAwards() {
        return awards;
    }
}
