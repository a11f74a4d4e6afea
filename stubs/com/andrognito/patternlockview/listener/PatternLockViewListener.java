// Stand-in for andrognito's PatternLockView listener (not served here): told of each finished pattern.
package com.andrognito.patternlockview.listener;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public interface PatternLockViewListener {
    void onComplete(List<PatternLockView.Dot> pattern);
}
