// Stands in for the backend's common response envelope and request reading. Every answer is
// HTTP 200 with {code, error, msg, data}: the app's screens branch on error == 0 (code == 1 on
// success, as the question screens check); any non-2xx status only reaches the app as a bare
// failure (Constant.result), so refusals are sent as error 1 with a readable msg.
'use strict';

const store = require('./store');

function ok(res, msg, data = {}) {
  res.json({ code: 1, error: 0, msg, data });
}

function fail(res, msg, data = {}) {
  res.json({ code: 0, error: 1, msg, data });
}

// One form field or multipart text part as a trimmed string. A key sent twice (verifyOtp sends
// devicetoken twice) counts with its last non-empty value.
function field(req, name) {
  let value = (req.body || {})[name];
  if (Array.isArray(value)) value = value.filter((v) => String(v).trim() !== '').pop();
  return value === undefined || value === null ? '' : String(value).trim();
}

// The api key comes in the api_key form field; an api_key header or "Authorization: Bearer"
// is accepted too. "null" is what the app sends when it has no key stored.
function apiKey(req) {
  const bearer = (req.get('authorization') || '').replace(/^Bearer\s+/i, '');
  const key = field(req, 'api_key') || req.get('api_key') || bearer;
  return key === 'null' ? '' : key;
}

// Middleware for calls that carry an api key: sets req.user or refuses the call.
function requireUser(emptyData = {}) {
  return (req, res, next) => {
    const user = store.userByKey(apiKey(req));
    if (!user) return fail(res, 'Your session has expired. Please log in again.', emptyData);
    req.user = user;
    next();
  };
}

module.exports = { ok, fail, field, apiKey, requireUser };
