// Stands in for the app's socket.io server (comm_utils/SocketHandler.kt connects to it; the
// listeners are in TelviLioMain.kt, MyZZActivity.kt, MyZZFragment.kt and LiveActivity):
//   assign_new_user   in  {user_id}  -> out {user_id, myzz_unseen} to that user's sockets; also
//                        sent unasked when a question is assigned to the user (assigned())
//   userDeviceTokens  in  {user_id}  -> out [{user_id, deviceid}] (the latest signed-in device)
//   userDetails       in  {user_id}  -> out {user_id, username, first_name, last_name, image}
//   device_token_trigger out {user_id, deviceid} to every client when a user signs in on a new
//                        device, so the device signed in before logs out.
//   device_token_notification in {user_id, deviceid, ...} -> out device_token_trigger
//                        {user_id, deviceid} to the sender (ChatFragment's socket test)
// The app emits its payloads as JSON text; plain objects are accepted too.
'use strict';

const store = require('./store');

let io = null;

function parse(payload) {
  if (typeof payload === 'string') {
    try { return JSON.parse(payload) || {}; } catch { return {}; }
  }
  return payload && typeof payload === 'object' ? payload : {};
}

function attach(server) {
  io = server;
  io.on('connection', (socket) => {
    socket.on('assign_new_user', (payload) => {
      const user = store.findById(parse(payload).user_id);
      if (!user) return;
      socket.join('user:' + user.id);
      assigned(user);
    });

    socket.on('userDeviceTokens', (payload) => {
      const user = store.findById(parse(payload).user_id);
      const list = user && user.device_token
        ? [{ user_id: String(user.id), deviceid: user.device_token }]
        : [];
      socket.emit('userDeviceTokens', list);
    });

    socket.on('device_token_notification', (payload) => {
      const p = parse(payload);
      socket.emit('device_token_trigger', { user_id: String(p.user_id), deviceid: String(p.deviceid) });
    });

    socket.on('userDetails', (payload) => {
      const user = store.findById(parse(payload).user_id);
      if (!user) return; // the live chat reads username without a check, so send nothing
      socket.emit('userDetails', {
        user_id: String(user.id),
        username: user.username,
        first_name: user.first_name,
        last_name: user.last_name,
        image: '',
      });
    });
  });
}

function assigned(user) {
  if (!io) return;
  io.to('user:' + user.id).emit('assign_new_user', {
    user_id: String(user.id),
    myzz_unseen: String(user.myzz_unseen),
  });
}

// Called on every sign-in. Tokens the app sends when it has none ("" or "null") are ignored:
// an empty deviceid would log out every device of that user, the new one included.
function signedIn(user, token) {
  if (!token || token === 'null') return;
  const earlier = user.device_token;
  user.device_token = token;
  if (earlier && earlier !== token && io) {
    io.emit('device_token_trigger', { user_id: String(user.id), deviceid: token });
  }
}

module.exports = { attach, signedIn, assigned };
