// Stands in for the app's backend, which can't be had: the REST API of network/ApiInterface.kt
// (base URL .../api/ in comm_utils/Constant.kt, all POST, form-url-encoded or multipart) and the
// socket.io server of comm_utils/SocketHandler.kt, both on one port, state in memory.
//   PORT=3000 node server.js   -> REST at http://127.0.0.1:3000/api/, socket.io at the default path
// For tests: GET /test/outbox?email=... returns the latest mails the backend would have sent to
// that address (newest first: purpose, code, ...), e.g. the OTP codes; POST /test/wallet sets a
// user's credits and tokens (user_id, credits, tokens).
'use strict';

const http = require('http');
const express = require('express');
const multer = require('multer');
const { Server } = require('socket.io');
const store = require('./store');
const sockets = require('./sockets');
const onboarding = require('./onboarding');
const social = require('./social');

const app = express();
app.use(express.urlencoded({ extended: false }));
// Multipart calls: text parts land in req.body, files in req.files (kept in memory).
app.use('/api', multer({ storage: multer.memoryStorage() }).any());

app.use('/api', onboarding);
app.use('/api', social);
app.use('/api', require('./live'));
app.use('/api', require('./profile'));
app.use('/api', require('./comments'));
app.use('/api', require('./questions'));
app.use('/api', require('./myzz'));
app.use('/api', require('./shop'));
app.use('/api', require('./explore'));
app.use(require('./chatgpt'));

app.get('/test/outbox', (req, res) => {
  res.json(store.mailsFor(String(req.query.email || '')));
});
app.post('/test/wallet', social.setWallet);

app.use((req, res) => {
  res.status(404).json({ code: 0, error: 1, msg: 'Not found: ' + req.method + ' ' + req.path, data: {} });
});

app.use((err, req, res, next) => { // eslint-disable-line no-unused-vars
  console.error(err);
  res.status(500).json({ code: 0, error: 1, msg: String(err.message || err), data: {} });
});

const server = http.createServer(app);
sockets.attach(new Server(server));

const port = Number(process.env.PORT || 3000);
server.listen(port, '127.0.0.1', () => {
  console.log('listening on ' + server.address().port);
});
