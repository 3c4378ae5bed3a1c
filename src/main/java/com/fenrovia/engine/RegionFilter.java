/*
 * Filters markers through an ordered list of rules. A marker is kept when it matches at least one
 * kind-1 rule and no kind-0 rule, and the limited variant then trims the survivors. Rules build up
 * through chained addRule calls, and both passes read the same list.
 */
package com.fenrovia.engine;

import java.util.ArrayList;
import java.util.List;

class RegionFilter {
    List<FilterRule> rules = new ArrayList<>();

    /**
     * An id of 0 or a null prefix matches any marker for that field. Kinds other than 0 and 1 are
     * stored but match in neither pass.
     */
    RegionFilter addRule(long id, String prefix, int kind) {
        this.rules.add(new FilterRule(id, prefix, kind));
        return this;
    }

    List<Marker> applyRules(List<Marker> markers) {
        List<Marker> results = new ArrayList<>();

        // Include markers matching any rule of kind 1
        for (Marker marker : markers) {
            for (FilterRule rule : this.rules) {
                // The prefix is compared with the identifier's first 8 characters. An identifier
                // shorter than 8 throws StringIndexOutOfBoundsException whenever a non-null prefix
                // is tested.
                if (rule.kind == 1 && (rule.id == 0L || rule.id == marker.info.id) && (rule.prefix == null || marker.info.identifier.substring(0, 8).equals(rule.prefix))) {
                    results.add(marker);
                    break;
                }
            }
        }

        // Then drop markers matching any rule of kind 0
        for (Marker marker : new ArrayList<>(results)) {
            for (FilterRule rule : this.rules) {
                if (rule.kind == 0 && (rule.id == 0L || rule.id == marker.info.id) && (rule.prefix == null || marker.info.identifier.substring(0, 8).equals(rule.prefix))) {
                    results.remove(marker);
                    break;
                }
            }
        }

        return results;
    }

    List<Marker> applyRulesWithLimit(List<Marker> markers, int limit) {
        List<Marker> ruleApplied = this.applyRules(markers);
        if (ruleApplied.size() < limit) {
            return ruleApplied;
        } else {
            // The returned list is a view backed by the filtered list and is exactly limit long; a
            // negative limit throws.
            List<Marker> results = ruleApplied.subList(0, limit);
            return results;
        }
    }

    class FilterRule {
        private final long id;
        private final String prefix;
        private final int kind;

        FilterRule(long id, String prefix, int kind) {
            this.id = id;
            this.prefix = prefix;
            this.kind = kind;
        }
    }
}
