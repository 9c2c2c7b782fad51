#!/usr/bin/env python3
"""Stands in for the app's web API server (Controller/WebApiInterface.java; WebApiController.BASE_URL).

Serves POST /Token and /api/token/<Name> on 127.0.0.1 from data.json (next to this file). Each start
begins from data.json; what the app sends is kept in memory, logged on stdout ("KEEP ...") and
written as JSON files in the keep directory: kyc_requests.json, uploads/<request id>/<part>_<file>,
outbox.json, fcm_tokens.json, invoice_status.json.

    python3 stubs/webapi/server.py [--port 8392] [--keep DIR]
"""
import argparse, datetime as dt, json, os, re, secrets, shutil, tempfile, threading, time, traceback
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

TOKEN_LIFE = 86399
DENIED = {"Message": "Authorization has been denied for this request."}
LOCK = threading.Lock()
TODAY = dt.date.today()
D = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"), encoding="utf-8"))
USERS = {u["username"]: u for u in D["users"]}
CUST = {c["customer_id"]: c for c in D["customers"]}
OUTLETS = {o["outlet_id"]: o for o in D["outlets"]}
for row in D["invoices"] + D["payments"] + D["notifications"]:
    row["date"] = TODAY - dt.timedelta(days=row.pop("days_ago"))
TOKENS = {}  # token -> (username, expiry time)
KEPT = {"kyc_requests": [], "outbox": [], "fcm_tokens": {}, "invoice_status": []}
KEEP = None


class Answer(Exception):
    def __init__(self, code, body):
        self.code, self.body = code, body


def keep(name, line):
    with open(os.path.join(KEEP, name + ".json"), "w", encoding="utf-8") as f:
        json.dump(KEPT[name], f, indent=1, ensure_ascii=False)
    print("KEEP " + line, flush=True)


def now():
    return dt.datetime.now().strftime("%Y-%m-%dT%H:%M:%S")


def dmy(d):
    return d.strftime("%d/%m/%Y")


def pdate(s, name):
    for f in ("%Y-%m-%d", "%d/%m/%Y", "%d-%m-%Y"):
        try:
            return dt.datetime.strptime(s, f).date()
        except ValueError:
            pass
    raise Answer(400, {"Message": "%s is not a date: %r" % (name, s)})


def own_outlet(user, oid):
    """The outlet with id oid (text) if it is one of the user's, else None."""
    return OUTLETS.get(int(oid)) if str(oid).strip().isdigit() and int(oid) in user["outlets"] else None


def own_invoice(user, iid):
    return next((i for i in D["invoices"] if str(i["invoice_id"]) == str(iid) and i["outlet_id"] in user["outlets"]), None)


def outlet_ids(user, text):
    return {o["outlet_id"] for o in (own_outlet(user, s) for s in (text or "").split(",")) if o}


def invoice_row(i):
    o = OUTLETS[i["outlet_id"]]
    c = CUST[o["customer_id"]]
    return {"status": i["status"], "customer_name": c["customer_name"], "customer_outlet_master_id": o["outlet_id"],
            "gst_number": o["gst_number"], "invoice_date": dmy(i["date"]), "invoice_number": i["invoice_number"],
            "invoice_amount": round(i["taxable"] + i["gst"], 2), "company_add": c["company_add"],
            "store_add_short": o["store_add_short"], "company_gstin": c["company_gstin"],
            "store_owner_name": o["outlet_owner_name"], "company_name": c["company_name"], "invoice_id": i["invoice_id"]}


def token(q):
    user = USERS.get(q.get("username", ""))
    if q.get("grant_type") != "password":
        raise Answer(400, {"error": "unsupported_grant_type", "error_description": "grant_type must be password."})
    if not user or user["password"] != q.get("password"):
        msg = "The user name or OTP is incorrect."
        raise Answer(400, {"error": msg, "error_description": msg})
    t = secrets.token_urlsafe(24)
    TOKENS[t] = (user["username"], time.time() + TOKEN_LIFE)
    return {"access_token": t, "token_type": "bearer", "expires_in": TOKEN_LIFE}


def customers(user, q):
    ids = list(dict.fromkeys(OUTLETS[o]["customer_id"] for o in user["outlets"]))
    return [{k: CUST[c][k] for k in ("customer_name", "customer_contract_id", "customer_id")} for c in ids]


def outlets(user, q):
    c = CUST.get(q.get("CustomerId"))
    if not c or q.get("ContractId", c["customer_contract_id"]) != c["customer_contract_id"]:
        return []
    return [{"email_id": o["email_id"], "customer_id": int(c["customer_id"]), "outlet_id": o["outlet_id"],
             "outlet_number": o["outlet_number"], "customer_name": c["customer_name"]}
            for o in map(OUTLETS.get, user["outlets"]) if o["customer_id"] == c["customer_id"]]


def outlet_detail(user, q):
    o = own_outlet(user, q.get("OutletId"))
    if not o:
        raise Answer(404, {"Message": "No such outlet."})
    keys = "outlet_number outlet_name outlet_owner_name address zipcode mobile_no alternate_mobile_no email_id gst_number " \
           "pan_number account_holder_name bank_account_number ifsc_code bank_name branch_name account_type " \
           "outlet_owner_dob outlet_owner_married_status anniversary_date"
    return dict({"outlet_id": str(o["outlet_id"])}, **{k: o[k] for k in keys.split()})


def invoice_summary(user, q):
    ids = outlet_ids(user, q.get("outletmaster_id")) if q.get("outletmaster_id") else set(user["outlets"])
    status, fr, to = q.get("status", ""), q.get("FromDate", ""), q.get("ToDate", "")
    fr, to = fr and pdate(fr, "FromDate"), to and pdate(to, "ToDate")
    rows = [i for i in D["invoices"] if i["outlet_id"] in ids and (not status or i["status"].lower() == status.lower())
            and (not fr or i["date"] >= fr) and (not to or i["date"] <= to)]
    return {"data": [invoice_row(i) for i in sorted(rows, key=lambda i: i["date"], reverse=True)]}


def pending_all(user, q):
    rows = [i for i in D["invoices"] if i["outlet_id"] in user["outlets"] and i["status"] == "Pending"]
    keys = ("customer_name", "customer_outlet_master_id", "invoice_id", "invoice_number", "invoice_date", "store_owner_name",
            "store_add_short", "gst_number", "company_name", "company_gstin")
    return {"data": [{k: str(invoice_row(i)[k]) for k in keys} for i in sorted(rows, key=lambda i: i["date"])]}


def update_status(user, q):
    i, status = own_invoice(user, q.get("invoice_id")), q.get("status", "")
    if not i or not status:
        raise Answer(404 if not i else 400, ["No such invoice." if not i else "status is required.", "error"])
    change = {"invoice_id": i["invoice_id"], "invoice_number": i["invoice_number"], "from": i["status"], "to": status,
              "description": q.get("description", ""), "additional": q.get("additional", ""), "user": user["username"], "at": now()}
    i["status"] = status
    KEPT["invoice_status"].append(change)
    keep("invoice_status", "invoice %(invoice_number)s (%(invoice_id)s) %(from)s -> %(to)s by %(user)s" % change)
    return ["Invoice %s marked as %s." % (i["invoice_number"], status), "done"]


def payments_of(user, q):
    ids = outlet_ids(user, q.get("CustomerOutletMasterId"))
    fr, to = pdate(q.get("fromdate", ""), "fromdate"), pdate(q.get("todate", ""), "todate")
    cid = q.get("CustomerId", "")
    rows = [p for p in D["payments"] if p["outlet_id"] in ids and fr <= p["date"] <= to
            and (not cid or OUTLETS[p["outlet_id"]]["customer_id"] == cid)]
    return sorted(rows, key=lambda p: p["date"], reverse=True)


def payments(user, q):
    keys = ("service_description", "payment_amount", "remarks", "payment_number")
    return {"data": [dict({k: p[k] for k in keys}, payment_date=dmy(p["date"])) for p in payments_of(user, q)]}


def send_mail(mail):
    if not mail["to"]:
        raise Answer(400, "An email address is required.")
    KEPT["outbox"].append(dict(mail, at=now()))
    keep("outbox", "mail %(kind)s to %(to)s" % mail)
    return "done"


def payment_email(user, q):
    rows = payments_of(user, q)
    return send_mail({"kind": "PaymentEmailPDFReport", "to": q.get("emailid", ""), "user": user["username"],
                      "outlet_ids": sorted(outlet_ids(user, q.get("CustomerOutletMasterId"))), "fromdate": q["fromdate"],
                      "todate": q["todate"], "payments": [p["payment_number"] for p in rows],
                      "total": "%.2f" % sum(float(p["payment_amount"]) for p in rows)})


def invoice_email(user, q):
    o = own_outlet(user, q.get("outlet_id"))
    invs = [i for i in (own_invoice(user, s) for s in q.get("invoice_ids", "").split(",")) if i and o and i["outlet_id"] == o["outlet_id"]]
    if not invs:
        raise Answer(400, "No invoices of that outlet were given.")
    return send_mail({"kind": "EmailPDFReport", "to": q.get("email_id", ""), "user": user["username"], "outlet_id": o["outlet_id"],
                      "invoice_ids": [i["invoice_id"] for i in invs], "invoices": [i["invoice_number"] for i in invs]})


def notifications(user, q):
    o = own_outlet(user, q.get("CustomerOutletMasterId"))
    rows = sorted((n for n in D["notifications"] if o and n["outlet_id"] == o["outlet_id"]), key=lambda n: n["date"], reverse=True)
    return {"data": [{"text": n["text"], "subtitle": n["subtitle"], "notification_datetime": n["date"].strftime("%Y-%m-%dT10:30:00")}
                     for n in rows]}


def insert_kyc(user, q):
    if not own_outlet(user, q.get("customer_outlet_master_id")):
        raise Answer(404, ["No such outlet.", "error"])
    rid = str(9001 + len(KEPT["kyc_requests"]))
    KEPT["kyc_requests"].append({"request_id": rid, "user": user["username"], "at": now(), "fields": q, "documents": []})
    keep("kyc_requests", "KYC request %s for outlet %s by %s" % (rid, q["customer_outlet_master_id"], user["username"]))
    return [rid, "done"]


def multipart(ctype, body):
    """[(part name, file name, content type, bytes)] of a multipart/form-data body."""
    m = re.search(r'boundary="?([^";]+)"?', ctype or "")
    if not m:
        raise Answer(400, {"Message": "A multipart/form-data body is required."})
    parts = []
    for chunk in body.split(b"--" + m.group(1).encode())[1:-1]:
        head, _, data = chunk[2:].partition(b"\r\n\r\n")
        head = head.decode("utf-8", "replace")
        name, fname = re.search(r'\bname="([^"]*)"', head), re.search(r'filename="([^"]*)"', head)
        ptype = re.search(r"(?im)^content-type:\s*(.+?)\s*$", head)
        parts.append((name and name.group(1), fname and fname.group(1), ptype and ptype.group(1), data[:-2]))
    return parts


def upload(user, q, ctype, body):
    rid = q.get("customer_outlet_kyc_detail_request_id", "")
    req = next((r for r in KEPT["kyc_requests"] if r["request_id"] == rid and r["user"] == user["username"]), None)
    if not req:
        raise Answer(404, {"Message": "No such KYC request."})
    parts, folder, saved = multipart(ctype, body), os.path.join(KEEP, "uploads", rid), []
    os.makedirs(folder, exist_ok=True)
    for name, fname, ptype, data in parts:
        file = re.sub(r"[^\w.-]", "_", "%s_%s" % (name, os.path.basename(fname or "value")))
        with open(os.path.join(folder, file), "wb") as f:
            f.write(data)
        req["documents"].append({"part": name, "filename": fname, "content_type": ptype, "size": len(data),
                                 "file": "uploads/%s/%s" % (rid, file), "f_type": q.get("f_type"),
                                 "files_document": q.get("files_document"), "customer_id": q.get("customer_id"), "at": now()})
        saved.append(file)
    keep("kyc_requests", "KYC request %s: %d file(s) %s" % (rid, len(saved), " ".join(saved)))
    return {"customer_outlet_kyc_detail_request_id": rid, "files": saved, "status": "done"}


def register_fcm(user, q):
    if not q.get("fcm_device_id"):
        raise Answer(400, "fcm_device_id is required.")
    KEPT["fcm_tokens"][q["fcm_device_id"]] = {"user": user["username"], "imei_number": q.get("imei_number"),
                                              "pan_number": q.get("pan_number"), "at": now()}
    keep("fcm_tokens", "FCM token of %s (imei %s)" % (user["username"], q.get("imei_number")))
    return "done"


def pdf(lines):
    """A one-page PDF 1.4 showing the given text lines in Helvetica."""
    esc = lambda s: s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
    text = "BT /F1 16 Tf 50 790 Td (%s) Tj /F1 10 Tf 14 TL 0 -16 Td\n" % esc(lines[0])
    stream = (text + "".join("T* (%s) Tj\n" % esc(l) for l in lines[1:]) + "ET").encode("latin-1", "replace")
    objs = [b"<< /Type /Catalog /Pages 2 0 R >>", b"<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            b"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            b"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
            b"<< /Length %d >>\nstream\n%s\nendstream" % (len(stream), stream)]
    out, offsets = b"%PDF-1.4\n%\xe2\xe3\xcf\xd3\n", []
    for n, o in enumerate(objs, 1):
        offsets.append(len(out))
        out += b"%d 0 obj\n%s\nendobj\n" % (n, o)
    xref = len(out)
    out += b"xref\n0 %d\n0000000000 65535 f \n" % (len(objs) + 1) + b"".join(b"%010d 00000 n \n" % x for x in offsets)
    return out + b"trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n" % (len(objs) + 1, xref)


def pdf_report(q):
    i = next((i for i in D["invoices"] if str(i["invoice_id"]) == q.get("invoice_id") and str(i["outlet_id"]) == q.get("outlet_id")), None)
    if not i:
        raise Answer(404, {"Message": "No such invoice."})
    o, r = OUTLETS[i["outlet_id"]], invoice_row(i)
    return pdf(["TAX INVOICE", "", "Invoice No: %s" % i["invoice_number"], "Invoice Date: %s" % r["invoice_date"],
                "Status: %s" % i["status"], "", "Supplier: %s (%s)" % (o["outlet_name"], o["outlet_number"]),
                "Owner: %s" % o["outlet_owner_name"], "Address: %s %s" % (o["address"], o["zipcode"]),
                "GSTIN: %s   PAN: %s" % (o["gst_number"] or "-", o["pan_number"]), "",
                "Recipient: %s" % r["company_name"], "Address: %s" % r["company_add"], "GSTIN: %s" % r["company_gstin"], "",
                "Service: %s" % i["service"], "Taxable value: Rs. %.2f" % i["taxable"], "GST: Rs. %.2f" % i["gst"],
                "Total: Rs. %.2f" % r["invoice_amount"]])


ROUTES = {"GetCustomerRetailer": ("POST", customers), "GetOutlet": ("POST", outlets), "GetOutletDetail": ("POST", outlet_detail),
          "Get_outlet_invoice_summary": ("GET", invoice_summary), "Get_outlet_invoice_summary_all": ("GET", pending_all),
          "Update_Invoice_status": ("POST", update_status), "RetailerPaymentDetailNew": ("GET", payments),
          "PaymentEmailPDFReport": ("GET", payment_email), "EmailPDFReport": ("POST", invoice_email),
          "getRetailerNotifications": ("POST", notifications), "InsertKYCRequest": ("POST", insert_kyc),
          "UploadKYCRequestDocument": ("POST", upload), "register_fcm": ("POST", register_fcm)}


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def do_GET(self):
        self.handle_call("GET")

    def do_POST(self):
        self.handle_call("POST")

    def handle_call(self, method):
        url = urlsplit(self.path)
        q = {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        name = url.path[len("/api/token/"):] if url.path.startswith("/api/token/") else None
        try:
            with LOCK:
                if url.path == "/Token" and method == "POST":
                    q.update((k, v[-1]) for k, v in parse_qs(body.decode("utf-8"), keep_blank_values=True).items())
                    out = token(q)
                elif name == "GetPDFReport" and method == "GET":
                    out = pdf_report(q)
                elif name in ROUTES and ROUTES[name][0] == method:
                    auth = self.headers.get("Authorization", "")
                    user, expiry = TOKENS.get(auth[7:], (None, 0)) if auth.startswith("Bearer ") else (None, 0)
                    if expiry < time.time():
                        raise Answer(401, DENIED)
                    args = (self.headers.get("Content-Type"), body) if name == "UploadKYCRequestDocument" else ()
                    out = ROUTES[name][1](USERS[user], q, *args)
                else:
                    raise Answer(405 if name in ROUTES else 404, {"Message": "No %s %s here." % (method, url.path)})
            self.answer(200, out)
        except Answer as a:
            self.answer(a.code, a.body)
        except Exception:
            traceback.print_exc()
            self.answer(500, {"Message": "An error has occurred."})

    def answer(self, code, out):
        data = out if isinstance(out, bytes) else json.dumps(out, ensure_ascii=False).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", "application/pdf" if isinstance(out, bytes) else "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, fmt, *args):
        print(fmt % args, flush=True)


def main():
    global KEEP
    ap = argparse.ArgumentParser(description="Stand-in for the app's web API server.")
    ap.add_argument("--port", type=int, default=8392)
    ap.add_argument("--keep", help="directory for what the server keeps (default: <tmp>/webapi-keep-<port>)")
    a = ap.parse_args()
    KEEP = os.path.abspath(a.keep or os.path.join(tempfile.gettempdir(), "webapi-keep-%d" % a.port))
    os.makedirs(KEEP, exist_ok=True)
    shutil.rmtree(os.path.join(KEEP, "uploads"), ignore_errors=True)
    for name in KEPT:
        with open(os.path.join(KEEP, name + ".json"), "w") as f:
            json.dump(KEPT[name], f)
    server = ThreadingHTTPServer(("127.0.0.1", a.port), Handler)
    print("web API stand-in on http://127.0.0.1:%d/ keep=%s" % (a.port, KEEP), flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
