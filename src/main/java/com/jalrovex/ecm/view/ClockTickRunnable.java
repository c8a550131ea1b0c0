/*
 * Runs one tick of a countdown clock. Unless the clock is calculating, it subtracts one second
 * from remainingMillis, compares the result with startThreshold and zero to pick the text, and
 * notifies the listener. It then schedules the next tick on the clock's handler at the next whole
 * second of uptime. When the count reaches zero with a listener set, it reports finish, detaches
 * the clock and stops. While calculating, no next tick is scheduled here.
 */
package com.jalrovex.ecm.view;

import android.os.SystemClock;

class ClockTickRunnable implements Runnable {
	
	final CustomDigitalClock clock;
	
	ClockTickRunnable(CustomDigitalClock clock) {
		this.clock = clock;
	}

	@Override
	public void run() {
        // Every branch below replaces this placeholder text.
        clock.setText("正在计算");
        
        if (clock.calculating){
        	clock.setText("正在计算");
        }else {
        	//剩余时间减小
        	clock.remainingMillis -= 1000;
        	// Above the threshold, mode 1 shows the formatted remaining time and any other mode
        	// shows the label followed by "activity starts".
        	if (clock.remainingMillis > clock.startThreshold) {
        		if (clock.mode == 1) {
        			if (clock.listener != null) {
        				clock.listener.onStart();
        				clock.setText(CustomDigitalClock.formatTime(clock.remainingMillis));
        			}else {
        				clock.setText("");
        			}
        		}else {
        			if (clock.listener != null) {
            			clock.listener.onStart();
            			clock.setText(clock.label+"活动开始");
            		}else {
            			clock.setText("");
            		}
        		}
        	}else {
        		// Without a listener the text is only cleared, and ticking carries on.
        		if (clock.remainingMillis <= 0) {
        			if (clock.listener != null) {
            			clock.listener.onFinish();
            			clock.setText("活动已结束");
            			clock.onDetachedFromWindow();
            			clock.invalidate();
            			return;
            		}else {
            			clock.setText("");
            		}
        		}else {
        			if (clock.listener != null) {
            			clock.listener.onTick();
            			clock.setText(CustomDigitalClock.formatTime(clock.remainingMillis));
            		}else {
            			clock.setText("");
            		}
        		}
        	}
        	clock.invalidate();
        	
        	long now = SystemClock.uptimeMillis();
            // Rounds up to the next whole second: with now at 12345, 12345 % 1000 is 345, so next
            // is 13000.
            long next = now + (1000 - now % 1000);
            clock.handler.postAtTime(clock.tickRunnable, next);
        }
	}
}
