/*
 * Receives player events through PlayerListener and passes three of them on to the owning Player's
 * callback, while every other override is empty. Errors given to i become a readable label plus
 * the error message, which is logged under Player.TAG and sent to the callback. Calls to t, and to
 * z with states 1 to 3, refresh the callback through notifyState(null). A call to z with state 4
 * either advances the callback's PlaybackController or finishes. The callback is read from
 * player.callback at each event, so events that arrive while it is null are dropped, except that i
 * still logs.
 */
package player.listener;

import Z2.VideoSize;

import com.google.android.exoplayer2.ExoPlaybackException;

import g2.PlayerEvents;
import g2.MediaItem;
import g2.DeviceInfo;
import g2.PlaybackException;
import g2.PlaybackParameters;
import g2.PlayerListener;
import g2.PositionInfo;

import i5.PlayerLog;

import java.util.List;

public final class PlayerEventListener implements PlayerListener {
	/**
	 * Owner whose callback field is read fresh on every event; it must not be null, since i, t and
	 * z all dereference it.
	 */
	public final Player player;

	public PlayerEventListener(Player player) {
		this.player = player;
	}

	/**
	 * This empty override and the others down to h ignore their events, so nothing reaches the
	 * callback from them.
	 */
	@Override
	public void a(int index, PositionInfo oldPosition, PositionInfo newPosition) {
	}

	@Override
	public void b(int reason) {
	}

	@Override
	public void d(int reason) {
	}

	@Override
	public void D(int index, int reason) {
	}

	@Override
	public void G(boolean isLoading) {
	}

	@Override
	public void H(VideoSize videoSize) {
	}

	@Override
	public void e(PlaybackParameters parameters) {
	}

	@Override
	public void f(z2.Metadata metadata) {
	}

	@Override
	public void h(PlayerEvents events) {
	}

	@Override
	public void i(ExoPlaybackException error) {
		StringBuilder sb = new StringBuilder();
		// Maps errorCode to the name given in each case. The cases are grouped by thousands rather
		// than sorted, which is harmless because each one ends in break.
		switch (error.errorCode) {
		case 1000:
			sb.append("ERROR_CODE_UNSPECIFIED");
			break;
		case 1001:
			sb.append("ERROR_CODE_REMOTE_ERROR");
			break;
		case 1002:
			sb.append("ERROR_CODE_BEHIND_LIVE_WINDOW");
			break;
		case 1003:
			sb.append("ERROR_CODE_TIMEOUT");
			break;
		case 1004:
			sb.append("ERROR_CODE_FAILED_RUNTIME_CHECK");
			break;

		case 5001:
			sb.append("ERROR_CODE_AUDIO_TRACK_INIT_FAILED");
			break;
		case 5002:
			sb.append("ERROR_CODE_AUDIO_TRACK_WRITE_FAILED");
			break;

		case 7000:
			sb.append("ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED");
			break;
		case 7001:
			sb.append("ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED");
			break;

		case 2000:
			sb.append("ERROR_CODE_IO_UNSPECIFIED");
			break;
		case 2001:
			sb.append("ERROR_CODE_IO_NETWORK_CONNECTION_FAILED");
			break;
		case 2002:
			sb.append("ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT");
			break;
		case 2003:
			sb.append("ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE");
			break;
		case 2004:
			sb.append("ERROR_CODE_IO_BAD_HTTP_STATUS");
			break;
		case 2005:
			sb.append("ERROR_CODE_IO_FILE_NOT_FOUND");
			break;
		case 2006:
			sb.append("ERROR_CODE_IO_NO_PERMISSION");
			break;
		case 2007:
			sb.append("ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED");
			break;
		case 2008:
			sb.append("ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE");
			break;

		case 3001:
			sb.append("ERROR_CODE_PARSING_CONTAINER_MALFORMED");
			break;
		case 3002:
			sb.append("ERROR_CODE_PARSING_MANIFEST_MALFORMED");
			break;
		case 3003:
			sb.append("ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED");
			break;
		case 3004:
			sb.append("ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED");
			break;

		case 4001:
			sb.append("ERROR_CODE_DECODER_INIT_FAILED");
			break;
		case 4002:
			sb.append("ERROR_CODE_DECODER_QUERY_FAILED");
			break;
		case 4003:
			sb.append("ERROR_CODE_DECODING_FAILED");
			break;
		case 4004:
			sb.append("ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES");
			break;
		case 4005:
			sb.append("ERROR_CODE_DECODING_FORMAT_UNSUPPORTED");
			break;

		case 6000:
			sb.append("ERROR_CODE_DRM_UNSPECIFIED");
			break;
		case 6001:
			sb.append("ERROR_CODE_DRM_SCHEME_UNSUPPORTED");
			break;
		case 6002:
			sb.append("ERROR_CODE_DRM_PROVISIONING_FAILED");
			break;
		case 6003:
			sb.append("ERROR_CODE_DRM_CONTENT_ERROR");
			break;
		case 6004:
			sb.append("ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED");
			break;
		case 6005:
			sb.append("ERROR_CODE_DRM_DISALLOWED_OPERATION");
			break;
		case 6006:
			sb.append("ERROR_CODE_DRM_SYSTEM_ERROR");
			break;
		case 6007:
			sb.append("ERROR_CODE_DRM_DEVICE_REVOKED");
			break;
		case 6008:
			sb.append("ERROR_CODE_DRM_LICENSE_EXPIRED");
			break;

		default:
			// Any code not listed above lands here: for example, 1500000 gives "custom error
			// code", while 1005 or 9000 give "invalid error code".
			if (error.errorCode >= 1_000_000)
				sb.append("custom error code");
			else
				sb.append("invalid error code");
		}

		// The label and the message are joined with one space, and a null message appends the text
		// null, as in "ERROR_CODE_TIMEOUT null".
		String text = sb.append(" ").append(error.getMessage()).toString();
		// Logging happens even when no callback is set.
		PlayerLog.v(Player.TAG, "ExoPlayer error: what=" + text);

		// The local copy keeps the null check and the call on the same reference. The cast below
		// requires the callback to be a PlayerCallbackImpl, or it throws ClassCastException.
		PlayerCallback callback = player.callback;
		if (callback != null) {
			((PlayerCallbackImpl) callback).notifyState("ExoPlayer error " + text);
		}
	}

	/**
	 * Empty overrides like this one drop their events, as those above do.
	 */
	@Override
	public void j(boolean value) {
	}

	@Override
	public void l(MediaItem mediaItem, int mediaItemTransitionReason) {
	}

	@Override
	public void m(boolean value) {
	}

	@Override
	public void n(List cues) {
	}

	@Override
	public void p(int playWhenReady, boolean reason) {
	}

	@Override
	public void q(i2.AudioAttributes audioAttributes) {
	}

	@Override
	public void s(DeviceInfo deviceInfo) {
	}

	@Override
	public void t(int volume, boolean muted) {
		// Whatever volume and muted hold, the callback only gets notifyState(null), and the
		// arguments are never read.
		PlayerCallback callback = player.callback;
		if (callback != null) {
			player.getState();
			((PlayerCallbackImpl) callback).notifyState(null);
		}
	}

	@Override
	public void v(float volume) {
	}

	@Override
	public void w(L2.VideoSize videoSize) {
	}

	@Override
	public void x(ExoPlaybackException error) {
	}

	@Override
	public void y(PlaybackException error) {
	}

	@Override
	public void z(int playbackState) {
		// Values other than 1 to 4 match no case and do nothing.
		switch (playbackState) {
		case 1:
		case 2:
		case 3:
			// States 1, 2 and 3 share one path that refreshes the callback with no message, just
			// as t does.
			PlayerCallback callback1 = player.callback;
			if (callback1 != null) {
				player.getState();
				((PlayerCallbackImpl) callback1).notifyState(null);
			}

			break;

		case 4:
			// Advance if the controller allows it, otherwise finish
			PlayerCallback callback2 = player.callback;
			// With no callback set, state 4 is ignored, so nothing advances or finishes.
			if (callback2 != null) {
				PlayerCallbackImpl cb = (PlayerCallbackImpl) callback2;
				PlaybackController controller = cb.controller;

				// When canAdvance(1) is true, reset runs before advance, so the callback is
				// already reset when the controller moves on. Otherwise finish(null) is called.
				if (controller.canAdvance(1)) {
					cb.reset();
					controller.advance();
				} else {
					cb.finish(null);
				}
			}

			break;
		}
	}
}
